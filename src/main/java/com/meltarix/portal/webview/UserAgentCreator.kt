/*
 * Builds a user agent by appending an app tag, holding a name from a string resource and the
 * installed version name, to a caller-supplied system user agent. The first call builds and caches
 * it, so later calls return it unchanged even when given a different system agent.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.mail.mailutils.R
import timber.log.Timber
import java.util.Locale

/**
 * Creates app specific user agent, which has the following structure:
 *
 * `<system-user-agent-string> [APPNME/<app-name>;APPVS/<app-version>;APPTNME/andall]`
 */
class UserAgentCreator(context: Context) {

    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName
    private val xUiAppHeader: String = context.getString(R.string.xuiapp)

    /**
     * Null until the first getAppSpecificUserAgent call, after which it holds the cached result.
     */
    private var appSpecificUserAgentString: String? = null

    private val versionNameFromPackageManager: String
        get() {
            return try {
                // A null version name is thrown as NameNotFoundException so both cases fall back
                // to "0.0".
                packageManager.getPackageInfo(packageName, 0).versionName
                    ?: throw PackageManager.NameNotFoundException("Version name is null")
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.w(e, "Package not found")
                "0.0"
            }
        }

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        if (appSpecificUserAgentString == null) {
            appSpecificUserAgentString = "$systemUserAgent ${generateUserAgentAppendix(xUiAppHeader, versionNameFromPackageManager)}"
            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString)
        }

        return appSpecificUserAgentString!!
    }

    private fun generateUserAgentAppendix(appName: String, appVersion: String?): String =
        String.format(Locale.US, "[APPNME/%s;APPVS/%s;APPTNME/andall]", appName, appVersion)
}
