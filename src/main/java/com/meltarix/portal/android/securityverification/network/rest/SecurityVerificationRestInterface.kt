package com.meltarix.portal.android.securityverification.network.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface for the metadata (time, place, device) of a login that waits for the user's
 * confirmation, in the given language.
 */
interface SecurityVerificationRestInterface {

    @POST(".")
    fun confirmationProcessMetadata(
        @Header("Authorization") authHeader: String,
        @Header("Accept-Language") language: String,
        @Body payload: ConfirmationProcessPayload
    ): Call<ConfirmationProcessMetadataResponse>
}
