package com.meltarix.portal.android.onlinestorage.push

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface of the cloud push service: registers this device's push receiver for an OS
 * push service and removes it again.
 */
interface CloudPushRestInterface {

    @POST("{osServiceId}/subscriptions")
    @Headers("Content-Type: application/json", "Accept-Charset: utf-8")
    fun registerPush(
        @Header("Authorization") accessToken: String,
        @Path("osServiceId") osServiceId: String,
        @Body body: CloudPushRegistrationBody,
    ): Call<ResponseBody>

    @DELETE("{osServiceId}/subscriptions/{pushReceiverId}")
    fun unregisterPush(
        @Header("Authorization") accessToken: String,
        @Path("osServiceId") osServiceId: String,
        @Path("pushReceiverId") pushReceiverId: String,
    ): Call<ResponseBody>
}
