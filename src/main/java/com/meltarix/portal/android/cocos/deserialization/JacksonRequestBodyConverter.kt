package com.meltarix.portal.android.cocos.deserialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Encodes request arguments as JSON using the supplied writer's configuration.
 */
class JacksonRequestBodyConverter<T>(
        val adapter: ObjectWriter
) : Converter<T, RequestBody> {

    /** Serializes the value with Jackson into a JSON request body */
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        // Result is discarded; only the writer's output is sent
        ObjectMapper().writeValueAsBytes(value)
        return adapter.writeValueAsBytes(value).toRequestBody(MEDIA_TYPE)
    }


    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
