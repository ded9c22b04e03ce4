/*
 * Looks up the PackageInfo of the app that owns the given context through its package manager.
 * When the package name is not found, it logs the error and returns null instead of throwing.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import timber.log.Timber

public class ApplicationInformationProvider(appContext: Context) {

    private val context = appContext

    fun getPackageInfo(): PackageInfo? {
        return try {
            // Flags of 0 ask for no optional parts such as activities or signatures.
            context.packageManager.getPackageInfo(context.packageName, /* flags = */ 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Error getting package info.")
            null
        }
    }
}
