package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Submits a mail for sending, relative to the mail service base URI. The server answers with a
 * stream of server-sent events that tells how the submission went, so the body is streamed.
 */
interface MailSubmissionRetrofitRestInterface {

    /**
     * The forwarded and replied mail ids (null when the mail is neither) let the server mark the
     * original; the message id names the submission so that a repeated one is not sent twice.
     */
    @Streaming
    @Headers("Accept: text/event-stream", "Accept-Charset: utf-8")
    @POST("MailSubmission?absoluteURI=false")
    fun sendMessage(
        @Header("Authorization") accessToken: String,
        @Body body: MailSubmissionRequestBody,
        @Query("forwardedMailURI") forwardedMailId: String?,
        @Query("repliedMailURI") repliedMailId: String?,
        @Header("X-Message-Id") messageId: String?,
        @Query("saveInSentFolder") saveInSentFolder: Boolean,
    ): Call<ResponseBody>
}
