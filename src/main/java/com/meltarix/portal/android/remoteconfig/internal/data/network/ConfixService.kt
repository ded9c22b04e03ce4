/*
 * Retrofit API for config sets with two overloads: an authenticated one that takes an
 * Authorization header and returns a Call, and an anonymous suspend one that returns a Response.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

// Media type sent in the Accept header of confix requests
internal const val MEDIA_TYPE_JSON = "application/vnd.mam.confix.config-collection-v1+json"

internal interface ConfixService {

    /**
     * Because encoded is false, Retrofit URL-encodes the keys and values of queryMap.
     */
    @GET("userconfig2")
    fun fetchConfigSet(
        @Header("Authorization") authorization: String,
        @QueryMap(encoded = false) queryMap: Map<String, String>,
        @Header("Accept") accept: String
    ): Call<ConfigRootDto>

    @GET("anonymous/appconfig2")
    suspend fun fetchConfigSet(
        @QueryMap(encoded = false) queryMap: Map<String, String>,
        @Header("Accept") accept: String
    ): Response<ConfigRootDto>
}
