/*
 * Performs one blocking CoCos lookup per call and reports the outcome through a callback. Each
 * call builds a Retrofit client with a Jackson converter on the given OkHttpClient, picks the
 * draft or published endpoint, executes the call on the calling thread and hands the raw response
 * to CocosBackend for validation and parsing. CocosException and IOException both end in onError;
 * any other exception propagates to the caller.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.deserialization.JacksonConverterFactory
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

open class DefaultCocosRequestExecutor<DOCUMENT>(
    val cocosConfiguration: CocosConfiguration,
    val cocosType: CocosType,
    val useDraftCocos: Boolean,
    val configType: AppConfigurationType,
    val okHttpClient: OkHttpClient
) : CocosRequestExecutor<DOCUMENT> {

    /**
     * Final, so subclasses cannot change the request flow; the callback fires on the calling
     * thread before this method returns.
     */
    final override fun executeCocosRequest(callback: CocosCallback<DOCUMENT>) {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(
                if (cocosConfiguration.cocosEndpointUrl.endsWith("/")) {
                    cocosConfiguration.cocosEndpointUrl
                } else {
                    "${cocosConfiguration.cocosEndpointUrl}/"
                }
            )

        val objectMapper = ObjectMapper()
            .registerModule(kotlinModule())
            .also {
                val enabled =
                    DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
                it.enable(enabled)
            }
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

        retrofitBuilder
            .addConverterFactory(JacksonConverterFactory(objectMapper))
            .client(okHttpClient)
        val retrofit = retrofitBuilder.build()
        val cocosService = retrofit.create(CocosRestInterface::class.java)

        val backend = CocosBackend(
            cocosService,
            type = this.configType,
            useDraftCocos = this.useDraftCocos,
            bundleId = this.cocosConfiguration.cocosBundleId,
            cocosType = this.cocosType,
            callback = callback
        )

        val contextBody = this.cocosConfiguration.cocosContext

        try {
            var call: Call<ResponseBody>

            // Both endpoints take the same lookup type, bundle id and context body; only the flag
            // chooses which one is called.
            if (useDraftCocos) {
                call = cocosService.executeCocosRequestDraft(
                    LOOKUP_TYPE,
                    this.cocosConfiguration.cocosBundleId,
                    contextBody
                )
            } else {
                call = cocosService.executeCocosRequest(
                    LOOKUP_TYPE,
                    this.cocosConfiguration.cocosBundleId,
                    contextBody
                )
            }
            // Blocks until the server answers; network failures and Jackson parse errors, both
            // IOExceptions, are wrapped below.
            val response = call.execute()
            val result = backend.parseResponse(response)
            return callback.onSuccess(result)
        } catch (e: CocosException) {
            return callback.onError(e)
        } catch (e: IOException) {
            return callback.onError(CocosException("Request to cocos failed", e))
        }
    }

    companion object {
        private val LOOKUP_TYPE: String = "APP_CONFIGURATION"
    }
}
