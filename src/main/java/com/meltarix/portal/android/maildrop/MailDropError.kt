/*
 * Defines the closed set of upload errors; each case is an Exception with its message fixed when
 * it is built, and the Failed upload state carries one of them.
 */
package com.meltarix.portal.android.maildrop

sealed class MailDropError(message: String) : Exception(message) {
    data class CreateResource(override val message: String) : MailDropError(message)
    data class ResourceNotFound(override val message: String) : MailDropError(message)
    data class GenericException(override val message: String) : MailDropError(message)
    /**
     * Builds its message from the request's toString and the error type, so the message lists
     * every request field.
     */
    data class UploadFailed(
        val request: MailDropUploadRequest,
        val errorType: String,
    ) : MailDropError(
        message = "Uploading file failed. Request:$request, Cause $errorType",
    )

    data class AccountNotFound(
        override val message: String = "No available account",
    ) : MailDropError(message)
}
