package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

/**
 * Represents a permanent failure. For Exceptions that do not contain a useful error message
 * but that are supposed to be permanent fails. Which means, the original mail should remain
 * in the draft folder.
 */
class PermanentFailureException(val errorMessage: String, val throwable: Throwable?) :
    PermanentException(errorMessage, throwable) {
    override fun getErrorType() = MailSentErrorType.parseErrorMessage(errorMessage)

    override fun getEnhancedStatusMessage(): String {
        val name = throwable?.javaClass?.simpleName
        // "Timeout" with an IOException gives "Timeout_IOException_PF"; with a null throwable the
        // template gives "Timeout_null_PF".
        return "${errorMessage}_${name}_PF"
    }
}
