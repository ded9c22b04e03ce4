package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectReader
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body as JSON with the given reader; the body is closed afterwards.
 */
internal class JacksonResponseBodyConverter<T>(private val adapter: ObjectReader) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = value.use { adapter.readValue(it.charStream()) }
}
