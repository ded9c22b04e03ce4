/*
 * Declares the Retrofit call that posts one event batch to the events endpoint, sending the
 * transfer timestamp as a header.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1

import java.math.BigDecimal

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface Tracking2RestInterface {

    /**
     * Content-Type defaults to the versioned batch media type, and Retrofit omits a null
     * Authorization header.
     */
    @POST("/events")
    fun sendEvents(
        @Body mailBody: AppEventBatchRepresentationV1,
        @Header("X-UI-TRANSFERTIMESTAMP") transferTimestamp: BigDecimal,
        @Header("Authorization") accessToken: String? = null,
        @Header("Content-Type") contentType: String = "application/vnd.AppEventBatch-v1+json",
    ): Call<ResponseBody>
}
