package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

/**
 * Exception to be shown as notification in Draft section if a mail is not sent successfully.
 */
sealed class MailSentException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * Each failure maps to an error type for the notification and to a status string.
     */
    abstract fun getErrorType(): MailSentErrorType
    abstract fun getEnhancedStatusMessage(): String
}
