package com.meltarix.portal.android.onlinestorage.inapppurchase

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The service that gives the obfuscated user id of a cloud account for in-app purchases; the same
 * service as the mail's `network/interfaces/UserIdObfuscationInterface`, read into the cloud's
 * response class.
 */
interface UserIdObfuscationInterface {

    @GET("obfuscateduserid")
    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    fun getObfuscatedUserId(@Header("Authorization") accessToken: String): Call<UserIdObfuscationResponse>
}
