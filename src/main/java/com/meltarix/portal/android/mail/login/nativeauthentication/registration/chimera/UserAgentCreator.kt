/*
 * Appends an app tag to a system user agent and caches the result. The tag is built from a string
 * resource and the installed version name, and only the first call to getAppSpecificUserAgent
 * computes it.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.registration.chimera

import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.mail.mailutils.R
import dagger.Reusable
import timber.log.Timber
import java.util.Locale

@Reusable
class UserAgentCreator(context: Context) {

    private val packageManager = context.packageManager
    private val packageName = context.packageName
    private val xUiAppHeader = context.getString(R.string.xuiapp)
    private var appSpecificUserAgentString: String? = null

    private fun getVersionNameFromPackageManager(): String {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // A null version name is turned into NameNotFoundException, so both failures end in
            // the catch and fall back to "0.0".
            return packageInfo.versionName ?: throw PackageManager.NameNotFoundException("Version name is null")
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "Package not found")
        }
        return "0.0"
    }

    /**
     * Locale.US fixes the formatting. For example, name N and version 1.2 give
     * [APPNME/N;APPVS/1.2;APPTNME/andall].
     */
    private fun generateUserAgentAppendix(appName: String, appVersion: String): String =
        String.format(
            Locale.US,
            "[APPNME/%s;APPVS/%s;APPTNME/andall]",
            appName,
            appVersion
        )

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        // Later calls return the cached string even when given a different systemUserAgent.
        if (appSpecificUserAgentString == null) {
            val xUiUserAgent = generateUserAgentAppendix(xUiAppHeader, getVersionNameFromPackageManager())
            appSpecificUserAgentString = "$systemUserAgent $xUiUserAgent"
            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString)
        }

        return appSpecificUserAgentString!!
    }
}
