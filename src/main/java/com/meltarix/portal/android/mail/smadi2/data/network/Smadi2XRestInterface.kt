/*
 * Declares three Retrofit calls that all POST to the base URI itself, since "." resolves to it,
 * and all parse the answer as Smadi2Response. They differ only in the body type and in the header
 * values the caller passes.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.mail.smadi2.model.GetAdPlacementRequest
import com.meltarix.portal.android.mail.smadi2.model.GetEndlessInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The smAdi2.X endpoint at the base URI from the PACs; the request kind is told by its content type.
 */
interface Smadi2XRestInterface {

    @POST(".")
    fun getInboxAds(
        @Body request: GetInboxAdsRequest,
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String,
        @Header("Accept") acceptType: String
    ): Call<Smadi2Response>

    /**
     * Same endpoint and headers as getInboxAds; only the placement request body differs.
     */
    @POST(".")
    fun getAdPlacement(
        @Body request: GetAdPlacementRequest,
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String,
        @Header("Accept") acceptType: String
    ): Call<Smadi2Response>

    /**
     * Same endpoint again, with the endless inbox-ads request as its body.
     */
    @POST(".")
    fun getEndlessIbaInboxAds(
        @Body request: GetEndlessInboxAdsRequest,
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String,
        @Header("Accept") acceptType: String
    ): Call<Smadi2Response>
}
