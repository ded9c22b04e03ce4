package com.meltarix.portal.chimera.model.response

import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.request.InterfaceModel

/**
 * Builds the RESPONSE messages sent to the web app: RESOLVE with a value, or REJECT with a reason.
 */
object ResponseCreator {
    private const val RESOLVE = "RESOLVE"
    private const val REJECT = "REJECT"

    fun createValidatedInterfacesResponse(id: String, interfaces: List<InterfaceModel>): ResponseMessage<List<InterfaceModel>> =
        ResponseMessage(Type.RESPONSE, id, ResponsePayload(RESOLVE, interfaces))

    fun createStringResponseResolvePayload(id: String, value: String): ResponseMessage<String> =
        ResponseMessage(Type.RESPONSE, id, ResponsePayload(RESOLVE, value))

    /** A RESOLVE that carries no value. */
    fun <T> createVoidResponseResolvePayload(id: String): ResponseMessage<T?> =
        ResponseMessage(Type.RESPONSE, id, ResponsePayload(RESOLVE, null))

    fun <T> createResponseRejectPayload(id: String, reason: T): ResponseMessage<T> =
        ResponseMessage(Type.RESPONSE, id, ResponsePayload(REJECT, reason))
}
