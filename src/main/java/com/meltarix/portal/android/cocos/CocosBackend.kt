/*
 * Validates a raw CoCos HTTP response and extracts the typed document from it, turning every
 * rejected case into a CocosException.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.CocosRestResponse
import okhttp3.ResponseBody
import retrofit2.Response

class CocosBackend<DOCUMENT>(
    val backendInterface: CocosRestInterface,
    type: AppConfigurationType,
    bundleId: String,
    useDraftCocos: Boolean,
    callback: CocosCallback<DOCUMENT>,
    val cocosType: CocosType
) {
    /**
     * Unknown JSON fields are ignored and unrecognised enum values fall back to the enum's
     * declared default, so newer server payloads still parse.
     */
    val mapper: ObjectMapper = ObjectMapper().also {
        it.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        it.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        it.registerModule(kotlinModule())
    }

    /**
     * Checks run in order: status code, body presence, merge status, then the first payload; only
     * status 200 passes, so even a 204 throws.
     */
    fun parseResponse(response: Response<ResponseBody>): DOCUMENT {
        if (response.code() != 200) {
            throw CocosException("The CoCos request failed, HTTP status: " + response.code(), null)
        }

        val body = response.body() ?: throw CocosException("The CoCos request failed, BODY is null", null)

        val responseString = body.string()
        // Generics are erased at runtime, so cocosType.javaType must describe CocosRestResponse of
        // DOCUMENT; Jackson parse errors leave here as IOExceptions.
        val responseObject: CocosRestResponse<DOCUMENT> =
            mapper.readValue(responseString, cocosType.javaType)

        if (responseObject.mergeStatus != "SUCCESS") {
            throw CocosException("The CoCos request failed, merge status not SUCCESS", null)
        }

        // Only the first payload is used; an empty list or a null document throws.
        val lookupPayload = responseObject.lookupPayload.firstOrNull()?.document
            ?: throw CocosException("The CoCos request failed, invalid response", null)
        return lookupPayload
    }
}
