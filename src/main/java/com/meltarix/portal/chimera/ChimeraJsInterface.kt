/*
 * Bridges JSON messages between a page in a WebView and native handlers. The page calls
 * postMessage, which hands the text to parseWebAppData; that reads the "type" field and handles
 * requests, responses or exceptions. A VALIDATE_INTERFACES request from the page gets an empty
 * RESOLVE reply, then a native VALIDATE_INTERFACES request listing the supported interfaces, whose
 * id is tracked in sentRequestMap. The page's RESOLVE reply fills resultedInterfaceList, and
 * CALL_METHOD searches only that list. Replies go out through postMessageJsCall, and any failure
 * becomes an EXCEPTION message that echoes the request id.
 */
package com.meltarix.portal.chimera

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.exception.CommunicationExceptionMessage
import com.meltarix.portal.chimera.model.exception.ExceptionPayload
import com.meltarix.portal.chimera.model.request.CallMethodParameters
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.request.RequestMessage
import com.meltarix.portal.chimera.model.request.RequestPayload
import com.meltarix.portal.chimera.model.request.ValidateInterfacesParameters
import com.meltarix.portal.chimera.model.response.ResponseMessage
import com.meltarix.portal.chimera.model.response.ResponsePayload
import java.io.IOException
import java.util.UUID
import timber.log.Timber

class ChimeraJsInterface constructor(val jsInterface: JSInterfaceListener,
                                     val chimeraHandshakeCallback: ChimeraHandshakeCallback
) {
    
    fun parseWebAppData(payload: String) {
        val resultedInterfaceList = jsInterface.resultedInterfaceList
        val sentRequestMap = jsInterface.sentRequestMap
        val mapper = jsInterface.mapper

        val wholeTree = mapper.readTree(payload)
        // parseType throws on an unknown type string, and a missing "type" field makes asText fail
        // on null; both end in postMessage's catch.
        when (Type.parseType(wholeTree.get("type").asText())) {
            Type.REQUEST -> {
                val name = wholeTree.get("payload").get("name").asText()
                // Request names other than these two are ignored and get no reply.
                if (name == "VALIDATE_INTERFACES") {
                    val postMessageRequest: RequestMessage<*> = mapper.readValue(payload, object : TypeReference<RequestMessage<ValidateInterfacesParameters>>() {})
                    Timber.d("PostMessageRequest: $postMessageRequest")
                    val requestId = postMessageRequest.id

                    // The page's request is resolved at once with an empty list, before the native
                    // side sends its own request.
                    val postMessageResponse = ResponseMessage(
                        Type.RESPONSE, requestId, ResponsePayload("RESOLVE", emptyList<InterfaceModel>()))
                    jsInterface.postMessageJsCall(postMessageResponse)

                    // Every supported interface is offered as version "1.0.0", and the RESOLVE
                    // branch below accepts only that version.
                    val requestParameters = ValidateInterfacesParameters(jsInterface.supportedInterfaceList.map { cMji -> InterfaceModel(cMji.name, "1.0.0")})
                    val uuidReq = UUID.randomUUID().toString()
                    val postMessageSentRequest = RequestMessage(
                        Type.REQUEST,
                        uuidReq,
                        RequestPayload("VALIDATE_INTERFACES", requestParameters))
                    // Tagging the id lets a later REJECT be recognised as a failed handshake.
                    sentRequestMap[postMessageSentRequest.id] = "INTERFACE_LIST"
                    jsInterface.postMessageJsCall(postMessageSentRequest)

                } else if (name == "CALL_METHOD") {
                    val postMessageRequest: RequestMessage<*> = mapper.readValue(payload, object : TypeReference<RequestMessage<CallMethodParameters>>() {})
                    Timber.d("PostMessageRequest: $postMessageRequest")
                    // The TypeReference above is what makes this cast hold when deserialisation
                    // succeeds.
                    val requestPayload: CallMethodParameters = postMessageRequest.payload.parameters as CallMethodParameters
                    val id = postMessageRequest.id
                    val interfaceNameToCall = requestPayload.interfaceName
                    val methodToCall = requestPayload.method
                    val parameters = requestPayload.parameters
                    // Only interfaces confirmed by the page's RESOLVE reply are searched, and the
                    // first one with a matching name is used.
                    val cMji: CallMethodJsInterface? = resultedInterfaceList.firstOrNull{ f: CallMethodJsInterface -> f.name == interfaceNameToCall }
                    if (cMji != null) {
                        cMji.callMethod(id, methodToCall, parameters)
                    } else {
                        // The exception reaches postMessage, which turns it into an EXCEPTION
                        // message carrying this request's id.
                        throw IllegalArgumentException("We do not support $interfaceNameToCall interface")
                    }
                }
            }

            Type.RESPONSE -> {
                val wholeId = wholeTree.get("id").asText()
                val type = wholeTree.get("payload").get("type").asText()

                // Any RESOLVE reply is read as an interface list, whichever request it answers;
                // other payload types only clear the id below.
                if (type == "RESOLVE") {
                    val postMessageResponse: ResponseMessage<*> = mapper.readValue(payload, object : TypeReference<ResponseMessage<List<InterfaceModel>>>() {})
                    Timber.d("PostMessageResponse: $postMessageResponse")
                    val requestedInterfaceList = postMessageResponse.payload.value as List<InterfaceModel>
                    requestedInterfaceList.forEach { interfaceModel: InterfaceModel ->
                        run {
                            // Example: if the page answers A at "1.0.0" and B at "2.0.0", only A
                            // is added, and only if A is supported. Repeated RESOLVE replies add
                            // duplicates.
                            val cMji = jsInterface.supportedInterfaceList.firstOrNull { callMethodJsInterface: CallMethodJsInterface ->
                                callMethodJsInterface.name.equals(interfaceModel.name) && "1.0.0" == interfaceModel.version
                            }
                            cMji?.let { resultedInterfaceList.add(it) }
                        }
                    }
                    Timber.tag(chimeraHandshakeCallback.tag).i("handshake succeed")
                } else if (type == "REJECT") {
                    val postMessageResponse: ResponseMessage<*> = mapper.readValue(payload, object : TypeReference<ResponseMessage<String>>() {})
                    Timber.d("PostMessageResponse: $postMessageResponse")
                    // Only a REJECT of the handshake request is reported; other rejections are
                    // just logged.
                    if (sentRequestMap[wholeId] == "INTERFACE_LIST") {
                        chimeraHandshakeCallback.jsInterfaceListener.submitExceptionToSentry(IllegalStateException("Handshake failed"))
                    }
                }
                // The id is cleared after either outcome, and removing an unknown id does nothing.
                sentRequestMap.remove(wholeId)
            }

            Type.EXCEPTION -> {
                // Exceptions from the page are only logged, and no reply is sent back.
                val communicationExceptionMessage = mapper.readValue(payload, CommunicationExceptionMessage::class.java)
                Timber.e("postExceptionMessage: $communicationExceptionMessage")
            }
        }
    }

    /**
     * The WebView bridge calls this on a background thread, not the UI thread.
     */
    @JavascriptInterface
    fun postMessage(payload: String) {
        val jsInterfaceListener = jsInterface
        val mapper = jsInterfaceListener.mapper

        try {
            parseWebAppData(payload)

        } catch (e: Exception) {
            Timber.e("exception: ${e.message}")

            // The payload is parsed again only to recover an id for the error reply; unparseable
            // text or a missing id gives "undefined".
            val id = try {
                mapper.readTree(payload)
                Timber.e("$payload is a valid json object")
                mapper.readTree(payload)?.get("id")?.asText() ?: "undefined"
            } catch (e: IOException) {
                Timber.e("$payload isn't a valid json object")
                "undefined"
            }

            jsInterfaceListener.submitExceptionToSentry(e)
            // A null exception message is replaced so that the page always receives some text.
            jsInterfaceListener.postMessageJsCall(CommunicationExceptionMessage(Type.EXCEPTION, id, ExceptionPayload(e.message ?: "Message is empty")))
        }
    }

    abstract class JSInterfaceListener(val webView: WebView) {
        abstract fun submitExceptionToSentry(e: Exception?)

        /**
         * The Kotlin module lets this single mapper build Kotlin classes when reading and also
         * serialise outgoing messages.
         */
        val mapper: ObjectMapper = ObjectMapper().registerModule(kotlinModule())
        /**
         * Maps the ids of requests sent to the page to a tag, in insertion order.
         */
        val sentRequestMap = LinkedHashMap<String, String>()
        val resultedInterfaceList = ArrayList<CallMethodJsInterface>()
        abstract val supportedInterfaceList: List<CallMethodJsInterface>
        /**
         * Runs the JavaScript through webView.post because evaluateJavascript must run on the UI
         * thread, while postMessage arrives on another thread.
         */
        fun postMessageJsCall(message: Message) {
            val value = mapper.writer().writeValueAsString(message)
            Timber.d("SendMessage: $value")
            // The JSON is inlined as an object literal argument to the page's
            // portalInterface.postMessage.
            webView.post { webView.evaluateJavascript("portalInterface.postMessage($value);", null) }
        }
    }
}
