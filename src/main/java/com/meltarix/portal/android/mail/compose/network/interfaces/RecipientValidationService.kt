package com.meltarix.portal.android.mail.compose.network.interfaces

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Checks the recipients of a mail; the answer maps each rejected address to its reason.
 */
interface RecipientValidationService {

    @POST("recipients/validation")
    fun areRecipientsValid(
        @Header("Authorization") accessToken: String,
        @Body recipients: Array<String>,
    ): Call<Map<String, String>>
}
