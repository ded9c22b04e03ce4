package com.meltarix.portal.android.mail.outboxsync.operation.exception

/**
 * Exception for sealed class MailSentException with destiny to be a non-permanent fail.
 */
sealed class NonPermanentException(message: String? = null, cause: Throwable? = null) :
    MailSentException(message, cause)
