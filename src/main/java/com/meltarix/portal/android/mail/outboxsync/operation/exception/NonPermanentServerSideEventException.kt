/*
 * Signals a non-permanent send failure reported by the backend. The response's status text is
 * parsed into the error type and is also returned as the enhanced status message. The exception
 * itself has no message or cause.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus

class NonPermanentServerSideEventException(
    val responseStatus: ResponseStatus
) : NonPermanentException() {
    override fun getErrorType() = MailSentErrorType.parseErrorMessage(responseStatus.status)

    override fun getEnhancedStatusMessage(): String {
        return responseStatus.status
    }
}
