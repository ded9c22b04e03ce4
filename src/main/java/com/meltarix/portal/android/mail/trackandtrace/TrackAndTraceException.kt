package com.meltarix.portal.android.mail.trackandtrace

/**
 * Used only when no message is passed. Passing null explicitly leaves the exception without a
 * message.
 */
private const val ERROR_MESSAGE_EXCEPTION = "The response body was null"

/**
 * This exception represents errors in track and trace.
 */
class TrackAndTraceException(
    message: String? = ERROR_MESSAGE_EXCEPTION,
    throwable: Throwable? = null
) : Exception(message, throwable)
