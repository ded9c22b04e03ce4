/*
 * Reports a crashing thread's exception to AppMon as the uncaught fatal exception event, then
 * passes it to the previously installed handler, or logs it when there was none.
 */
package com.meltarix.portal.appmon

import timber.log.Timber

class AppMonUncaughtExceptionHandler(
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?,
    private val appMonProxy: MailAppMonProxy
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, exception: Throwable) {
        // Any exception thrown while reporting is caught and logged, so the crash still reaches
        // the default handler below.
        try {
            Timber.e(exception, "Sending uncaught exception to AppMon")
            appMonProxy.sendEvent(AppMonEvents.UNCAUGHT_FATAL_EXCEPTION)
        } catch (e: Exception) {
            Timber.e(e, "Exception while trying to write to AppMon")
        }

        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, exception)
        } else {
            if (exception !is ThreadDeath) {
                Timber.e(exception, "Exception in thread: ${t.name}")
            }
        }
    }
}
