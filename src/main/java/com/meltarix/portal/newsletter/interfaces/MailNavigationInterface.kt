/*
 * Handles the page's MailNavigation 1.0.0 openMailDetails request. A non-empty messageId goes to
 * the callback together with a continuation that reports the outcome later, while a missing or
 * empty one is rejected at once. Every reply carries the request id so the page can match it.
 */
package com.meltarix.portal.newsletter.interfaces

import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.response.ResponseCreator

internal class MailNavigationInterface(
    private val callback: Callback
) : CallMethodJsInterface(INTERFACE_NAME, INTERFACE_VERSION) {

    override fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>) {
        // Any other method name falls through with no reply.
        when (methodName) {
            METHOD_OPEN_MAIL_DETAILS -> {
                // A non-String value is treated as missing.
                val messageIdParameter = parameters[PARAMETER_MESSAGE_ID] as? String
                if (!messageIdParameter.isNullOrEmpty()) {
                    callback.openMailDetails(messageIdParameter) { mailUuid -> handleOpenMailDetailsResponse(id, mailUuid) }
                } else {
                    val message =
                        ResponseCreator.createResponseRejectPayload<String>(id, MESSAGE_ID_EMPTY_REASON_MESSAGE)
                    callback.sendResponse(message)
                }
            }
        }
    }

    /**
     * This may run after callMethod has returned, whenever the callback calls the continuation.
     * Any non-null UUID, even an empty one, resolves with no payload, and null rejects.
     */
    fun handleOpenMailDetailsResponse(id: String, mailUuid: String?) {
        val message = if (mailUuid != null) {
            ResponseCreator.createVoidResponseResolvePayload<String>(id)
        } else {
            ResponseCreator.createResponseRejectPayload<String>(
                id,
                MESSAGE_ID_EMPTY_UUID
            )
        }
        callback.sendResponse(message)
    }

    interface Callback {
        fun openMailDetails(messageId: String, onEmailMetadataLoaded: (String?) -> Unit)
        fun sendResponse(responseMessage: Message)
    }

    companion object {
        private const val INTERFACE_NAME = "MailNavigation"
        private const val INTERFACE_VERSION = "1.0.0"

        private const val METHOD_OPEN_MAIL_DETAILS = "openMailDetails"

        private const val PARAMETER_MESSAGE_ID = "messageId"

        private const val MESSAGE_ID_EMPTY_REASON_MESSAGE = "MessageId is empty"
        private const val MESSAGE_ID_EMPTY_UUID = "Could not open mail with ID mailUuid"
    }
}
