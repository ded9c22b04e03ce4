package com.meltarix.portal.android.cocos.deserialization

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes request bodies as JSON with the given mapper; responses are read as raw bodies.
 */
class JacksonConverterFactory(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = JacksonRequestBodyConverter<Any>(mapper.writerFor(mapper.typeFactory.constructType(type)))
}
