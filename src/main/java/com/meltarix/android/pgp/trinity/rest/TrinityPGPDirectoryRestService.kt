package com.meltarix.android.pgp.trinity.rest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The public key directory's REST interface (path and parameter names are placeholders: no file
 * gives the server's own).
 */
interface TrinityPGPDirectoryRestService {

    @GET("publickeys")
    @Headers("Accept: application/pgp-keys")
    fun getPublicKeyByEmail(
        @Header("Authorization") accessToken: String?,
        @Query("email") email: String,
        @Header("If-None-Match") eTag: String?
    ): Call<ResponseBody>
}
