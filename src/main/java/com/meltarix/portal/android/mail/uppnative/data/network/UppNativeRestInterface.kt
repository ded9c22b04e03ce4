/*
 * Retrofit GET to /uppcontent that carries the token in the Authorization header. The query values
 * are marked as already encoded, so Retrofit sends them without encoding them again.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResponseDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface UppNativeRestInterface {
    @GET("/uppcontent")
    fun fetchContentUrl(
        @Header("Authorization") accessToken: String,
        @Header("Accept") accept: String,
        @QueryMap(encoded = true) params: Map<String, String>,
    ): Call<UppNativeContentResponseDto>
}
