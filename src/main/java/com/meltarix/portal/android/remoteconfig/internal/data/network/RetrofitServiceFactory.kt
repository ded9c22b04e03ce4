package com.meltarix.portal.android.remoteconfig.internal.data.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * This class is responsible to create retrofit services in [ConfixNetworkCommunicator]
 *
 * @property json is used to specify json to retrofit
 * @property okHttpClient is used to provide a custom OkHttp client for creating the retrofit service with.
 */
internal class RetrofitServiceFactory(
    private val json: Json,
    private val okHttpClient: OkHttpClient
) {

    /**
     * Returns Any, but the result is always a ConfixService, so callers cast it. Retrofit rejects
     * a base URL whose path does not end in a slash.
     */
    fun create(apiBaseUrl: String): Any {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        return retrofit.create(ConfixService::class.java)
    }
}
