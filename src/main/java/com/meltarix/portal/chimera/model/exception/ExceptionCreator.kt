package com.meltarix.portal.chimera.model.exception

import com.meltarix.portal.chimera.model.Type

/**
 * Builds the EXCEPTION message that answers a message the app could not handle.
 */
object ExceptionCreator {
    fun createResponseExceptionPayload(id: String, message: String): CommunicationExceptionMessage =
        CommunicationExceptionMessage(Type.EXCEPTION, id, ExceptionPayload(message))
}
