package com.meltarix.portal.chimera.model.request

import com.meltarix.portal.chimera.model.Type

/**
 * Builds the REQUEST messages sent to the web app.
 */
object RequestCreator {
    /** Asks the web app to validate the interfaces the app offers. */
    fun createInterfacesRequest(id: String, interfaces: List<InterfaceModel>): RequestMessage<ValidateInterfacesParameters> =
        RequestMessage(Type.REQUEST, id, RequestPayload("VALIDATE_INTERFACES", ValidateInterfacesParameters(interfaces)))
}
