package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

/**
 * Represents a non-permanent failure. For Exceptions that do not contain a useful error message
 * but that are supposed to be non-permanent fails. Which means, the original mail should return
 * back to the outbox.
 */
class NonPermanentFailureException(originalException: Exception, val errorMessage: String) :
    NonPermanentException(errorMessage, originalException) {
    /**
     * The error type is parsed from the message text only; the original exception is kept just as
     * the cause.
     */
    override fun getErrorType() = MailSentErrorType.parseErrorMessage(errorMessage)

    override fun getEnhancedStatusMessage(): String {
        return errorMessage
    }
}
