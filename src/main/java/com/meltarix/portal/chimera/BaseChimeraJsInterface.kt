/*
 * Takes JSON messages posted by the page in a WebView, reads their "type" field and routes
 * requests, responses and exceptions to the JSInterfaceListener. The handshake runs in two steps.
 * A VALIDATE_INTERFACES request is answered with the interfaces the listener accepts. The native
 * side then sends its own interface list under a fresh id, recorded in the listener's
 * sentRequestMap. A later RESPONSE carrying that id either sets up the interfaces the web app
 * validated (RESOLVE) or, on REJECT, fires HandshakeFailedCallback. Any exception while handling a
 * message is reported and answered with an exception message carrying the original id or
 * "undefined".
 */
package com.meltarix.portal.chimera

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.exception.CommunicationExceptionMessage
import com.meltarix.portal.chimera.model.exception.ExceptionCreator
import com.meltarix.portal.chimera.model.request.CallMethodParameters
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.request.RequestCreator
import com.meltarix.portal.chimera.model.request.RequestMessage
import com.meltarix.portal.chimera.model.request.ValidateInterfacesParameters
import com.meltarix.portal.chimera.model.response.ResponseCreator
import com.meltarix.portal.chimera.model.response.ResponseMessage
import java.io.IOException
import timber.log.Timber

/**
 * Object backing the Javascript Interface of the chimera WebView
 */
class BaseChimeraJsInterface(
    private val jsInterface: JSInterfaceListener,
    private val handshakeFailedCallback: HandshakeFailedCallback,
    private val uuidProvider: RequestUuidProvider = RequestUuidProvider()
) {

    companion object {
        const val NAME = "ChimeraAndroid"
        private const val PARAM_ID = "id"
        private const val PARAM_NAME = "name"
        private const val PARAM_PAYLOAD = "payload"
        private const val PARAM_TYPE = "type"
    }

    /**
     * Delegates to the listener, so ids written when a request is sent and read when its response
     * arrives live in the listener instance, not here.
     */
    private val sentRequestMap: MutableMap<String, String>
        get() = jsInterface.sentRequestMap

    /**
     * Every exception from parsing or from listener callbacks is caught here, so a failure reaches
     * the web app as an exception message instead of escaping the JavaScript bridge call.
     */
    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        try {
            parseWebAppData(jsonMessage)
        } catch (e: Exception) {
            Timber.e("exception: ${e.message}")
            val jsonMessageId: String = if (isValidJson(jsonMessage)) {
                val postMessageRequest = jsInterface.mapper.readTree(jsonMessage)
                postMessageRequest.get(PARAM_ID)?.asText() ?: "undefined"
            } else {
                "undefined"
            }
            // A null exception message is replaced by "Message is empty" in the reply.
            jsInterface.submitExceptionToSentry(e)
            jsInterface.postMessageJsCall(ExceptionCreator.createResponseExceptionPayload(jsonMessageId, e.message ?: "Message is empty"))
        }
    }

    /**
     * Jackson's parse errors are IOException subclasses, so malformed input returns false here
     * instead of throwing.
     */
    private fun isValidJson(json: String): Boolean {
        return try {
            jsInterface.mapper.readTree(json)
            Timber.e("$json is a valid json object")
            true
        } catch (ioe: IOException) {
            Timber.e("$json isn't a valid json object")
            false
        }
    }

    private fun parseWebAppData(jsonMessage: String) {
        val objectMapper: ObjectMapper = jsInterface.mapper
        val postMessageJsonNode = objectMapper.readTree(jsonMessage)
        // get() returns null for a missing field, so a message without "type" (or, below, without
        // "payload") throws here and is handled by the catch in postMessage.
        val type: String = postMessageJsonNode.get(PARAM_TYPE).asText()
        val messageType: Type = Type.parseType(type)
        when (messageType) {
            Type.REQUEST -> {
                val payload = postMessageJsonNode.get(PARAM_PAYLOAD).get(PARAM_NAME)
                val messageName = payload.asText()
                // A request name matching neither branch is ignored and gets no reply.
                when (messageName) {
                    "VALIDATE_INTERFACES" -> {
                        // The tree above is used only for dispatch; the raw string is parsed again
                        // into the typed model, and a shape mismatch throws.
                        val postMessageRequest = parseValidateInterfaceRequest(objectMapper, jsonMessage)
                        val validInterfaces = jsInterface.validateWebInterface(
                            postMessageRequest.payload.parameters.interfaces
                        )

                        val responseCreator = ResponseCreator.createValidatedInterfacesResponse(
                            postMessageRequest.id,
                            validInterfaces
                        )
                        // Both messages are queued through webView.post, so the web app receives
                        // the validation response before the native interface list request.
                        jsInterface.postMessageJsCall(responseCreator)

                        // call interface list on web js
                        val interfaces = jsInterface.getSupportedByNativeAppInterfaces()
                        val interfaceRequest = RequestCreator.createInterfacesRequest(uuidProvider.provideUuid(), interfaces)
                        // The id is recorded before posting, so a response that arrives quickly
                        // can still be matched to INTERFACE_LIST.
                        sentRequestMap[interfaceRequest.id] = "INTERFACE_LIST"
                        jsInterface.postMessageJsCall(interfaceRequest)
                    }
                    "CALL_METHOD" -> {
                        val postMessageRequest = parseCallMethodRequest(objectMapper, jsonMessage)
                        // The request id is passed on so the listener can answer later; no reply
                        // is sent from here.
                        jsInterface.callMethod(
                            postMessageRequest.id,
                            postMessageRequest.payload.parameters.interfaceName,
                            postMessageRequest.payload.parameters.method,
                            postMessageRequest.payload.parameters.parameters
                        )
                    }
                }
            }
            Type.RESPONSE -> {
                // The response id is read from the top level, while RESOLVE or REJECT comes from
                // payload.type.
                val id = postMessageJsonNode.get(PARAM_ID).asText()
                val messageName = postMessageJsonNode.get(PARAM_PAYLOAD).get(PARAM_TYPE).asText()
                when (messageName) {
                    "RESOLVE" -> {
                        // A RESOLVE payload is always parsed as a list of InterfaceModel, whatever
                        // request the id answers; sentRequestMap is not consulted.
                        val postMessageResponse = parseValidateInterfaceResponse(objectMapper, jsonMessage)
                        jsInterface.setupValidatedInterfacesByWebApp(postMessageResponse.payload.value)
                    }
                    "REJECT" -> {
                        val postMessageResponse = parseStringResponse(objectMapper, jsonMessage)
                        // Only a rejection of a recorded INTERFACE_LIST request ends the
                        // handshake; an unknown id gives null and nothing happens.
                        val request = sentRequestMap[id]
                        when (request) {
                            "INTERFACE_LIST" -> {
                                handshakeFailedCallback.onHandshakeFailed()
                            }
                        }
                    }
                }
                // The entry is cleared for any response name, but only if parsing above did not
                // throw; otherwise it stays in the map.
                sentRequestMap.remove(id)
            }
            // Exception messages from the web app are only logged and get no reply.
            Type.EXCEPTION -> {
                val postExceptionMessage = objectMapper.readValue(
                    jsonMessage,
                    CommunicationExceptionMessage::class.java
                )
                Timber.e("postExceptionMessage: $postExceptionMessage")
            }
        }
    }

    private fun parseValidateInterfaceRequest(
        objectMapper: ObjectMapper,
        jsonString: String?
    ): RequestMessage<ValidateInterfacesParameters> {
        // The anonymous TypeReference keeps the generic argument, so Jackson builds the typed
        // payload instead of a raw map.
        val postMessageRequest = objectMapper.readValue(
            jsonString,
            object :
                TypeReference<RequestMessage<ValidateInterfacesParameters>>() {})
        Timber.d("PostMessageRequest: $postMessageRequest")
        return postMessageRequest
    }

    private fun parseCallMethodRequest(
        objectMapper: ObjectMapper,
        jsonString: String?
    ): RequestMessage<CallMethodParameters> {
        val postMessageRequest = objectMapper.readValue(
            jsonString,
            object :
                TypeReference<RequestMessage<CallMethodParameters>>() {})
        Timber.d("PostMessageRequest: $postMessageRequest")
        return postMessageRequest
    }

    private fun parseValidateInterfaceResponse(
        objectMapper: ObjectMapper,
        jsonString: String?
    ): ResponseMessage<List<InterfaceModel>> {
        val postMessageResponse = objectMapper.readValue(
            jsonString,
            object :
                TypeReference<ResponseMessage<List<InterfaceModel>>>() {})
        Timber.d("PostMessageResponse: $postMessageResponse")
        return postMessageResponse
    }

    private fun parseStringResponse(
        objectMapper: ObjectMapper,
        jsonString: String?
    ): ResponseMessage<String> {
        val postMessageResponse = objectMapper.readValue(
            jsonString,
            object : TypeReference<ResponseMessage<String>>() {})
        Timber.d("PostMessageResponse: $postMessageResponse")
        return postMessageResponse
    }

    /**
     * Implemented by android web clients to provide the native interfaces to the web app
     * and to respond to its requests.
     */
    abstract class JSInterfaceListener(private val webView: WebView) {
        /**
         * The same mapper parses incoming messages in BaseChimeraJsInterface and serializes
         * outgoing ones; the Kotlin module lets it construct Kotlin classes.
         */
        val mapper: ObjectMapper = ObjectMapper().registerKotlinModule()
        /**
         * Maps the id of each request sent to the web app to its kind, such as INTERFACE_LIST.
         */
        val sentRequestMap: MutableMap<String, String> = mutableMapOf()

        abstract fun submitExceptionToSentry(throwable: Throwable)

        /**
         * This is called with the messages to be sent to the WebClient via postMessage
         */
        fun postMessageJsCall(message: Message) {
            // Serialization runs on the caller's thread, so errors surface to the caller; only the
            // script evaluation is posted to the WebView's thread.
            val jsonMessage = mapper.writer().writeValueAsString(message)
            Timber.d("SendMessage: $jsonMessage")
            webView.post {
                // The JSON is inlined as a JavaScript object literal, and the evaluation result is
                // discarded.
                webView.evaluateJavascript("window.postMessage($jsonMessage, window)", null)
            }
        }

        /**
         * Validates the interfaces requested by the web application and returns the accepted ones.
         */
        abstract fun validateWebInterface(interfaces: List<InterfaceModel>): List<InterfaceModel>

        /**
         * Called when the list of interfaces supported by the web application has been parsed
         */
        abstract fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>)

        /**
         * Returns a list of InterfaceModels that are supported by the native app.
         */
        abstract fun getSupportedByNativeAppInterfaces(): List<InterfaceModel>

        /**
         * Called when the web app requests a method of a native interface
         */
        abstract fun callMethod(id: String, interfaceName: String, methodName: String, parameters: Map<String, Any>)
    }
}
