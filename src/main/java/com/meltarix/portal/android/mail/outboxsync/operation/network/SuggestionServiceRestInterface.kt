/*
 * Retrofit interface for the suggestion service. One call POSTs a SuggestionRequestBody as JSON to
 * record an event, and the other GETs matches for a search string. Each call takes the
 * Authorization value as a header and returns an unexecuted Call whose body stays raw.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SuggestionServiceRestInterface {
    @Headers("Content-Type: application/json")
    @POST("/suggest/addEvent")
    fun addSuggestion(@Header("Authorization") accessToken: String, @Body suggestionRequest: SuggestionRequestBody): Call<ResponseBody>

    /**
     * cepType is declared on two parameters, so Retrofit appends two cepType query pairs in
     * argument order, for example cepType=A&cepType=B.
     */
    @GET("/suggest/search")
    fun getSuggestion(
        @Header("Authorization") accessToken: String,
        @Query("searchString") searchString: String,
        @Query("cepType") cepType: String,
        @Query("cepType") cepType2: String
    ): Call<ResponseBody>
}
