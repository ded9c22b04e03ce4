/*
 * Signals a permanent send failure reported by the backend. The error type is parsed from the
 * response's status text, and that same text is returned unchanged as the enhanced status message.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus

class PermanentServerSideEventException(val responseStatus: ResponseStatus) : PermanentException() {
    override fun getErrorType(): MailSentErrorType {
        return MailSentErrorType.parseErrorMessage(responseStatus.status)
    }

    override fun getEnhancedStatusMessage(): String {
        return responseStatus.status
    }

    /**
     * No exception message is set, so this string is what carries the response code and status
     * when the exception is printed.
     */
    override fun toString(): String {
        return "PermanentServerSideEventException(responseStatus=$responseStatus)"
    }
}
