package com.meltarix.portal.android.mail.outboxsync.operation.exception

/**
 * Exception for sealed class MailSentException with destiny to be a permanent fail.
 */
sealed class PermanentException(message: String? = null, cause: Throwable? = null) :
    MailSentException(message, cause)
