package com.meltarix.portal.android.mail.recategorization.network.interfaces

import com.meltarix.portal.android.mail.recategorization.network.request.RecategorizationRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface of the mail service's recategorization call: moves one mail from its smart
 * category group to another.
 */
interface RecategorizationRetrofitInterface {

    @POST("Mail/{mailId}/reclassification?absoluteURI=false")
    fun recategorizeMail(
        @Header("Authorization") oauthToken: String,
        @Path(value = "mailId", encoded = true) mailId: String,
        @Body recategorizationRequestBody: RecategorizationRequestBody,
    ): Call<ResponseBody>
}
