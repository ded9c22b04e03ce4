/*
 * Turns a value into a JSON request body for Retrofit. It serializes the value with the supplied
 * ObjectWriter and wraps the bytes as an OkHttp RequestBody tagged with a UTF-8 JSON media type.
 */
package com.meltarix.portal.android.lib.appmon.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.io.IOException

internal class JacksonRequestBodyConverter<T>(private val adapter: ObjectWriter) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val objWriter = ObjectMapper()
        objWriter.writeValueAsBytes(value)
        val bytes = adapter.writeValueAsBytes(value)

        // The body spans the whole byte array, from offset 0 to its full length.
        return bytes.toRequestBody(MEDIA_TYPE, 0, bytes.size)
    }

    companion object {
        /**
         * The media type is parsed once; if parsing threw, bodies would carry a null media type.
         */
        private val MEDIA_TYPE = try {
            "application/json; charset=UTF-8".toMediaType()
        } catch (ignored: IllegalArgumentException) {
            null
        }
    }
}
