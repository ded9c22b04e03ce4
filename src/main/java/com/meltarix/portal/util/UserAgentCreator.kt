package com.meltarix.portal.util

import android.content.Context
import android.content.pm.PackageManager
import com.mail.mobile.android.mail.R
import java.util.Locale
import timber.log.Timber

class UserAgentCreator(context: Context) {

    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName
    private val xUiAppHeader: String = context.getString(R.string.xuiapp)
    private var appSpecificUserAgentString: String? = null

    /**
     * Returns version name of the package or default value
     */
    private val versionNameFromPackageManager: String
        get() {
            // Returned if the lookup throws NameNotFoundException, so the appendix still gets a
            // version.
            var versionName = "0.0"
            try {
                versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.w(e, "Package not found")
            }

            return versionName
        }

    /**
     * Generates the app specific user-agent appendix.
     *
     * @param appName the app name used in the user-agent
     * @param appVersion the application version name
     * @return an Mail app specific user-agent string part.
     */
    private fun generateUserAgentAppendix(appName: String, appVersion: String): String {
        // Locale.US keeps the formatting the same on every device locale. For example, appName
        // "app" and version "7.1" give "[APPNME/app;APPVS/7.1;APPTNME/andall]".
        return String.format(Locale.US, "[APPNME/%s;APPVS/%s;APPTNME/andall]", appName, appVersion)
    }

    /**
     * Returns an app specific user-agent.
     *
     * @param systemUserAgent the user agent from the system.
     * @return an Mail app specific user-agent string that consists of the standard android user-agent and the
     * additional part for Mail.
     *
     * @see UserAgentCreator.generateUserAgentAppendix
     */
    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        // Built only once per instance. The systemUserAgent of the first call is kept, and later
        // calls return the cached string whatever they pass.
        if (appSpecificUserAgentString == null) {
            //create cached version of the user agent string.
            appSpecificUserAgentString = systemUserAgent + " " + generateUserAgentAppendix(xUiAppHeader, versionNameFromPackageManager)
            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString)
        }
        return appSpecificUserAgentString!!
    }
}
