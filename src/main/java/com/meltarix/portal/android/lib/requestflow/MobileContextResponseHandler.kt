/*
 * Turns a Retrofit response into a MobileContextResponse, keyed by status code. For 200 the body
 * is parsed, and only text that parses is saved to the cache in the background. 401 throws
 * IllegalAccessException so the caller can refresh the token. 5xx is answered from the cached text
 * if present, and any other code yields null. The companion parser serves both network and cached
 * text and accepts a result only when both the context and its scopes are present.
 */
package com.meltarix.portal.android.lib.requestflow

import com.fasterxml.jackson.databind.DeserializationFeature
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider.MobileContextResponse
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import retrofit2.Response
import timber.log.Timber

internal class MobileContextResponseHandler(
    val mobileContextCache: MobileContextCache
) {
    /**
     * @return a parse result or null but also throw IllegalAccessException for a Unauthorized response.
     */
    @Throws(IOException::class, IllegalAccessException::class)
    fun parseResponse(response: Response<ResponseBody>): MobileContextResponse? {
        val statusCode: Int = response.code()
        with(mobileContextCache) {
            when {
                statusCode == 200 -> response.body()?.apply {
                    val parseResponse = IOUtils.toString(byteStream(), Charset.defaultCharset())
                    // This calls the companion String overload. updateCache comes from the cache
                    // through with(), and it runs asynchronously, so the result returns before the
                    // file is written.
                    return parseResponse(parseResponse)?.apply {
                        updateCache(parseResponse)
                    }
                }
                statusCode == 401 -> throw IllegalAccessException("Unauthorized")
                // The cached text goes through the same parser as a live response, so a corrupt or
                // empty file yields null.
                statusCode in 500..599 -> return mobileContextCache.cacheFile.takeIf { it.exists() }?.readText()?.let {
                    parseResponse(it)
                }
            }
        }

        return null
    }

    companion object {
        internal fun parseResponse(rawResponse: String): MobileContextResponse? {
            // These settings are applied to the shared mapper on each call, so unknown fields and
            // unknown enum values are tolerated rather than failing.
            MobileContextParser.OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            MobileContextParser.OBJECT_MAPPER.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)

            val mobileContext = try {
                MobileContextParser.OBJECT_MAPPER.readValue(rawResponse, MobileContext::class.java)
            } catch (e: IOException) {
                Timber.d(e, "Parsing of MobileMailContext failed")
                null
            }

            val scopeResolver: ScopeResolver = MobileContextParser.parseScopes(rawResponse)

            // The result is null when deserialization failed or no scopes were found, for example
            // a valid JSON object without scope entries.
            return if (mobileContext == null || scopeResolver.atScopes.size <= 0) {
                null
            } else {
                MobileContextResponse(
                    mobileContext = mobileContext,
                    scopeResolver = scopeResolver
                )
            }
        }
    }
}
