package com.meltarix.portal.trackingcrashes

internal class CustomUncaughtExceptionHandler(
    private val uncaughtExceptionHandler:Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // CannotDeliverBroadcastException is swallowed instead of being passed on to the wrapped handler.
        if (throwable::class.simpleName != "CannotDeliverBroadcastException") {
            uncaughtExceptionHandler?.uncaughtException(thread, throwable)
        }
    }
}
