package com.meltarix.portal.android.lib.appmon.backend

/**
 * Signals that sending an event to server did not succeed
 */
internal class EventSendException(message: String?, throwable: Throwable? = null): Exception(message, throwable)
