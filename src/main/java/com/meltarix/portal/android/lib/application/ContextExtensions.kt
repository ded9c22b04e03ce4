/*
 * Reads the app's version name and builds a WebView user agent that appends the app name and
 * version to the default string.
 */
package com.meltarix.portal.android.lib.application

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebSettings
import com.meltarix.android.util.R
import timber.log.Timber

fun Context.appVersion(packageName: String = this.packageName): String? {
    try {
        // Blank version names and unknown packages both yield null.
        return packageManager.getPackageInfo(packageName, 0)
            ?.versionName
            ?.takeIf { it.isNotBlank() }
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e(e, "Package not found")
        return null
    }
}

fun Context.getWebViewUserAgent(webSettings: WebSettings): String {
    val context = applicationContext
    val appName = context.getString(R.string.xuiapp)

    // Falls back to 0.0.0 when no version is available.
    val appVersion = context.appVersion()?: "0.0.0"

    val userAgent = "${webSettings.userAgentString} [APPNME/$appName;APPVS/$appVersion;APPTNME/andall]"
    return userAgent
}
