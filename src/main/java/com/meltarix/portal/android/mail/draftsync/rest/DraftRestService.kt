/*
 * Declares the Retrofit endpoints for drafts, relative to the mail service base URI that
 * DraftSyncServiceNetworkCommunicator passes to the builder. Each method takes the Authorization
 * value as its first argument and returns an unexecuted Call. The request classes create these
 * calls, and DraftNetworkExecutor runs them and interprets the results.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DraftRestService {
    /**
     * Lists the drafts newest first; %20 is an encoded space in the orderBy value. A null amount
     * or an empty condition list adds no query value. If-None-Match lets the server answer 304
     * when the list is unchanged.
     */
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    @GET("Folder/DRAFTS/Mail?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    fun getDraftsHeaders(@Header("Authorization") authorization: String,
                         @Query("amount") numberOfMessages: Int?,
                         @Query("condition") conditions: List<String>,
                         @Header("If-None-Match") previousETag: String?): Call<MailMetaInfoResponse>

    @Headers("Accept: application/vnd.ui.trinity.message+json", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}?absoluteURI=false")
    fun getDraftHeaders(@Header("Authorization") authorization: String,
                        @Path("mailUri") mailBodyUri: String): Call<MailMetaInfo>

    /**
     * This method and getDraftPreviewText share one path. Only the Accept header decides whether
     * the server sends the HTML body or the plain-text preview.
     */
    @Headers("Accept: text/vnd.ui.insecure-v3+html", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    fun getDraftBody(@Header("Authorization") authorization: String,
                     @Path("mailUri") mailBodyUri: String): Call<ResponseBody>

    @Headers("Accept: text/vnd.ui.preview+plain;", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    fun getDraftPreviewText(@Header("Authorization") authorization: String,
                            @Path("mailUri") mailBodyUri: String): Call<ResponseBody>

    @Headers("Accept: application/vnd.ui.trinity.message+json", "Accept-Charset: utf-8")
    @POST("Mail/{mailId}?absoluteURI=false&MailSizeLimitExceededExceptionMapper.explicitCode=true")
    fun replaceDraft(@Header("Authorization") authorization: String,
                     @Path("mailId") mailId: String,
                     @Body mailBody: DraftUploadRequestBody): Call<MailMetaInfo>

    /**
     * Unlike replaceDraft, the answer is left as a raw body, so the caller reads the new draft's
     * id from the Location header or from the body's mailURI.
     */
    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @POST("Folder/DRAFTS/Mail?absoluteURI=false&MailSizeLimitExceededExceptionMapper.explicitCode=true")
    fun uploadDraft(@Header("Authorization") authorization: String,
                    @Body mailBody: DraftUploadRequestBody): Call<ResponseBody>

    /**
     * Takes a prebuilt JSON body, as deleteDrafts assembles it, for one batch update covering
     * several mails.
     */
    @Headers("Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json",
        "Accept-Charset: utf-8",
        "Content-Type: application/vnd.ui.trinity.message.batchupdate-v2+json")
    @POST("MailBatchUpdate")
    fun moveMessagesToTrash(@Header("Authorization") authorization: String,
                            @Body setFlagBody: RequestBody): Call<ResponseBody>
}
