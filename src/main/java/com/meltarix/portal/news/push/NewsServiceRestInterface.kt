package com.meltarix.portal.news.push

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the news service: subscribes an app (source) to a kind of news
 * notification and removes the subscription.
 */
interface NewsServiceRestInterface {

    @POST("subscriptions/{sourceId}")
    fun subscribeForNews(
        @Header("Authorization") accessToken: String,
        @Path("sourceId") sourceId: String,
        @Query("type") type: String,
        @Query("version") version: Int
    ): Call<ResponseBody>

    @DELETE("subscriptions/{sourceId}")
    fun unsubscribeFromNews(
        @Header("Authorization") accessToken: String,
        @Path("sourceId") sourceId: String,
        @Query("type") type: String,
        @Query("version") version: Int
    ): Call<ResponseBody>
}
