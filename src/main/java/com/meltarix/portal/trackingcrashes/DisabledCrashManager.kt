/*
 * A CrashManager that reports nothing: it ignores handled crashes and breadcrumbs, gives no device
 * id and never reports a past crash.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb

import timber.log.Timber

class DisabledCrashManager : CrashManager {
    override fun register() {
        Timber.i("Registering DisabledCrashManager")
        // The handler only logs the exception and does not pass it on to the previously installed
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            Timber.e(e, "App crash - only avoided by DisabledCrashManager")
        }
    }

    override fun deregister() {
        Timber.i("Deregister DisabledCrashManager")
    }

    override fun submitHandledCrash(throwable: Throwable, description: String?) = Unit

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Unit

    override fun getDeviceIdentifier(): String? = null

    override fun hasCrashedSince(timeInMillis: Long): Boolean = false
}
