package com.meltarix.portal.android.mail.esim.data.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface of the eSIM shop service: decorates an offer URL with the account's signed
 * token.
 */
internal interface EsimShopOfferRestInterface {

    @POST("targeturl")
    fun decorateEsimOfferUrl(
        @Header("Authorization") authorization: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Body targetUrl: TargetUrl,
    ): Call<TargetUrl>
}
