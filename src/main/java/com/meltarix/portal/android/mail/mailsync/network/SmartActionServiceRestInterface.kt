package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The smart-actions service, relative to the SID contracts base URI: the actions the server offers
 * for one mail, in the given language.
 */
internal interface SmartActionServiceRestInterface {

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("smartactions/{mailId}")
    fun smartactions(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") language: String,
        @Path(value = "mailId", encoded = true) mailId: String,
        @Query("enforceDemoResponse") enforceDemoResponse: Boolean,
    ): Call<SmartActionsResponse>
}
