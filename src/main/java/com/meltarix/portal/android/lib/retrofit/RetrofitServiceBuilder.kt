/*
 * Builds Retrofit service proxies for one base URL, with Jackson JSON conversion and an optional
 * null-on-empty converter placed ahead of it. A RequestsInterceptor is created at construction,
 * but it reaches the network only when build() makes its own OkHttpClient. A client passed through
 * setOkHttpClient is used as given, without that interceptor being added. Setters return the
 * builder for chaining and must be called before build(). The client and Jackson factory that
 * build() creates are cached, so later build() calls reuse them.
 */
package com.meltarix.portal.android.lib.retrofit

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.android.lib.rest.RequestsInterceptor
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.lib.retrofit.converter.converter.NullOnEmptyConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

class RetrofitServiceBuilder(
    context: Context,
    baseUrl: String
) {
    private val baseUrlWithEndingSlash = if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl
    // Java callers set it through setOkHttpClient below, which returns the builder.
    @set:JvmSynthetic
    var okHttpClient: OkHttpClient? = null
    private var jacksonConverterFactory: JacksonConverterFactory? = null
    private val interceptorList = mutableListOf<Interceptor>()
    private var nullOnEmptyConverterFactory: NullOnEmptyConverterFactory? = null

    init {
        interceptorList.add(RequestsInterceptor(context))
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient): RetrofitServiceBuilder {
        this.okHttpClient = okHttpClient
        return this
    }

    fun nullOnEmptyConverterFactory(factory: NullOnEmptyConverterFactory): RetrofitServiceBuilder {
        nullOnEmptyConverterFactory = factory
        return this
    }

    fun <T> build(apiClazz: Class<T>): T {
        if (okHttpClient == null) {
            val builder = OkHttpClient.Builder()
            interceptorList.forEach {
                builder.addInterceptor(it)
            }
            okHttpClient = builder.build()
            Timber.w("Missing OkHttpClient, creating new instance. Please use setOkHttpClient()!")
        }

        if (jacksonConverterFactory == null) {
            val mapper = ObjectMapper().registerModule(kotlinModule())
            // Unknown JSON fields in responses are skipped instead of failing the whole body.
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            jacksonConverterFactory = JacksonConverterFactory(mapper)
        }

        val retrofitBuilder = Retrofit.Builder().apply {
            client(okHttpClient!!)
            baseUrl(baseUrlWithEndingSlash)
            // Retrofit tries converter factories in the order they were added, so the
            // null-on-empty factory sees each body before Jackson does.
            nullOnEmptyConverterFactory?.let { addConverterFactory(it) }
            addConverterFactory(jacksonConverterFactory!!)
        }

        val retrofit = retrofitBuilder.build()
        return retrofit.create(apiClazz)
    }
}
