/*
 * Reports uncaught exceptions from transfer executor threads as handled crashes, after leaving a
 * breadcrumb tagged "transfer".
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal class ThreadFactoryExceptionHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("uncaughtException() in ThreadFactory", "transfer"))
        // The handler only records the throwable; the thread that threw still ends.
        CrashInfo.submitHandledCrash("uncaughtException() in ThreadFactory", e)
    }

}
