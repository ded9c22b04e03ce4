/*
 * Mirrors the methods of PgpServiceCommunicator as Retrofit calls, each taking the access token as
 * its Authorization header.
 */
package com.meltarix.android.pgp.trinity.rest

import com.meltarix.android.pgp.trinity.rest.data.PGPSettings

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The PGP service's REST interface (paths are placeholders: no file gives the server's own).
 */
interface TrinityPGPRestService {

    @GET("settings")
    fun getPGPSettings(@Header("Authorization") accessToken: String?): Call<PGPSettings>

    @GET("privatekeysafe")
    fun getPrivateKeySafe(@Header("Authorization") accessToken: String?): Call<ResponseBody>

    /**
     * A null eTag leaves If-None-Match out, since Retrofit skips null header values, so the
     * changelog then comes back in full.
     */
    @GET("changelog")
    fun getEncryptedChangelog(
        @Header("Authorization") accessToken: String?,
        @Header("If-None-Match") eTag: String?
    ): Call<ResponseBody>

    /**
     * If-Match ties the upload to the changelog version last read; a null eTag omits the header
     * for a first upload.
     */
    @PUT("changelog")
    fun putEncryptedChangelog(
        @Header("Authorization") accessToken: String?,
        @Header("If-Match") eTag: String?,
        @Body typedFile: RequestBody?
    ): Call<ResponseBody>

    @DELETE("changelog")
    fun deleteEncryptedChangelog(@Header("Authorization") accessToken: String?): Call<ResponseBody>
}
