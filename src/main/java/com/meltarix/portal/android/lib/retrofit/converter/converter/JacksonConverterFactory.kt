/*
 * Lets Retrofit serialise request bodies and parse response bodies with one shared ObjectMapper.
 * For each declared type, it binds a Jackson reader or writer to that type and wraps it in a body
 * converter. It never returns null, so it claims every type. Any factory meant for only some types
 * must therefore be added before it.
 */
package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.appmon.serialization.JacksonRequestBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

internal class JacksonConverterFactory(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val javaType = mapper.typeFactory.constructType(type)
        val jacksonObjectReader = mapper.readerFor(javaType)
        return JacksonResponseBodyConverter<Any>(jacksonObjectReader)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val javaType = mapper.typeFactory.constructType(type)
        val jacksonObjectWriter = mapper.writerFor(javaType)
        return JacksonRequestBodyConverter<Any>(jacksonObjectWriter)
    }
}
