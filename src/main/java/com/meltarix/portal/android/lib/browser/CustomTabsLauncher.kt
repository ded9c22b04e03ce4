/*
 * Opens URLs in Custom Tabs through two entry points. launchPartialTab builds a fixed-height
 * bottom-sheet tab pinned to an installed Chrome variant whose major version is at least 122, and
 * its Boolean reports whether that intent was started. launch builds a full tab whose toolbar
 * color comes from a theme attribute and pins it to the package chosen by getChromePackageName. If
 * that tab can't be started, launch hands the URL to the ExternalUrlLauncher and shows the error
 * toast only when that also fails. getChromePackageName stores its answer in packageNameToUse, so
 * later calls reuse it.
 */
package com.meltarix.portal.android.lib.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.net.toUri

import com.meltarix.portal.android.lib.util.DeviceUtils

import timber.log.Timber

class CustomTabsLauncher(
    internal val colorAttr: Int,
    private val errorMessage: Int,
    internal val externalUrlLauncher: ExternalUrlLauncher,
) {
    /**
     * Cache for getChromePackageName shared by all calls on this instance. The first URL that
     * resolves a package fixes the choice for later URLs, while a null result leaves the cache
     * empty so the lookup runs again next time.
     */
    private var packageNameToUse: String? = null

    /**
     * Attempts to open a partial Chrome Custom Tab limited to 400dp using the
     * preferred Chrome variant.
     *
     * @param uri URL to open
     * @param activity Activity used for startActivityForResult
     * @param requestCode result request code
     * @return true when the partial tab intent was launched, false otherwise
     */
    fun launchPartialTab(
        uri: Uri,
        activity: Activity,
        requestCode: Int = 1999,
    ): Boolean {
        val partialTabHeightPx = DeviceUtils.dpToPx(activity, 400f)
        val packageManager = activity.packageManager
        // First installed Chrome variant with a major version of at least 122
        val preferredChrome =
            ChromeBrowserVariant.entries.firstOrNull { variant ->
                getVersionName(packageManager, variant.packageName)
                    ?.substringBefore('.')
                    ?.toIntOrNull()
                    ?.let { it >= 122 } == true
            }

        // Built only when a variant qualified; otherwise the intent is null and the method returns
        // false. For a version name like "122.0.6261.64", the text before the first dot parses to
        // 122 and passes, and "121.x" fails. A missing package or a non-numeric prefix yields
        // null, which does not equal true.
        val intent =
            preferredChrome?.let { variant ->
                Timber.v("Partial custom tab will be launched with ${variant.name} Chrome version: ${getVersionName(packageManager, variant.packageName)}")
                CustomTabsIntent.Builder(null)
                    .setInitialActivityHeightPx(partialTabHeightPx, CustomTabsIntent.ACTIVITY_HEIGHT_FIXED)
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build()
                    .intent
                    .apply {
                        data = uri
                        // Pinning the package makes the resolveActivity check below test only the
                        // chosen variant rather than any browser.
                        setPackage(variant.packageName)
                    }
            }
        // Three outcomes return false: no qualifying variant, no activity resolving the pinned
        // intent, or ActivityNotFoundException from the launch. Only a started activity returns
        // true, and its result comes back to the activity under requestCode.
        return if (intent == null) {
            Timber.w("Could not create partial custom tab intent for $uri")
            false
        } else if (intent.resolveActivity(packageManager) == null) {
            Timber.w("No activity found to handle partial custom tab intent for $uri")
            false
        } else {
            return try {
                activity.startActivityForResult(intent, requestCode)
                true
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "Could not launch partial custom tab for $uri")
                false
            }
        }
    }

    private fun getVersionName(
        packageManager: PackageManager,
        packageName: String,
    ): String? =
        try {
            // Flags 0 asks for basic package info only; an uninstalled package throws
            // NameNotFoundException and becomes null.
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * Determine the package to use for opening a chrome custom tab
     */
    @Suppress("DEPRECATION")
    fun getChromePackageName(
        context: Context,
        url: Uri,
    ): String? {
        // The query runs only while the cache is null or empty, so once a package is found it is
        // kept for the life of this instance.
        if (packageNameToUse.isNullOrEmpty()) {
            packageNameToUse =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val pm = context.packageManager
                    val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                    mapPackageToUse(
                        pm
                            .queryIntentActivities(Intent(Intent.ACTION_VIEW, url), flags)
                            .mapNotNull { info ->
                                val serviceIntent =
                                    Intent().apply {
                                        action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                                        `package` = info.activityInfo.packageName
                                    }
                                // Keeps a handler only if the same package also exposes a Custom
                                // Tabs connection service, so browsers without Custom Tabs support
                                // are dropped.
                                if (pm.resolveService(serviceIntent, flags) != null) info.activityInfo.packageName else null
                            },
                    )
                } else {
                    val pm = context.packageManager
                    mapPackageToUse(
                        pm
                            .queryIntentActivities(Intent(Intent.ACTION_VIEW, url), 0)
                            .mapNotNull { info ->
                                val serviceIntent =
                                    Intent().apply {
                                        action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                                        `package` = info.activityInfo.packageName
                                    }
                                if (pm.resolveService(serviceIntent, 0) != null) info.activityInfo.packageName else null
                            },
                    )
                }
        }
        return packageNameToUse
    }

    /**
     * Chooses by a fixed priority (stable, then beta, dev and the last name), whatever the list
     * order. Any other Custom Tabs browser yields null, and launch then leaves the intent
     * unpinned.
     */
    private fun mapPackageToUse(resolvedActivityList: List<String>): String? =
        when {
            resolvedActivityList.contains("com.android.chrome") -> "com.android.chrome"
            resolvedActivityList.contains("com.chrome.beta") -> "com.chrome.beta"
            resolvedActivityList.contains("com.chrome.dev") -> "com.chrome.dev"
            resolvedActivityList.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
            else -> null
        }

    fun launch(activity: Activity, url: String) {
        val uri = url.toUri()

        val typedValue = TypedValue()
        activity.theme.resolveAttribute(colorAttr, typedValue, true)
        // Forces the alpha byte to opaque: a resolved value of 0x00336699 becomes 0xFF336699, and
        // an already opaque color is unchanged.
        val toolbarColor = 0xFF000000.toInt() or typedValue.data

        val customTabsIntent =
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build(),
                )
                .build()

        val intent = customTabsIntent.intent
        getChromePackageName(activity, uri)?.let {
            intent.setPackage(it)
        }
        try {
            intent.data = uri
            activity.startActivity(intent, customTabsIntent.startAnimationBundle)
        } catch (e: ActivityNotFoundException) {
            // The toast appears only when the ACTION_VIEW fallback also fails, and the logged
            // exception is the Custom Tabs one, not the fallback's.
            externalUrlLauncher.launchExternalUrl(uri.toString(), activity).onFailure {
                Timber.w(e, "Could not launch chrome tab and the fallback")
                Toast.makeText(activity, activity.resources.getText(errorMessage), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
