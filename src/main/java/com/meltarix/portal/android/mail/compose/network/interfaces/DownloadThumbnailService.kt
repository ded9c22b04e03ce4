package com.meltarix.portal.android.mail.compose.network.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * An attachment of a stored mail, in the form the Accept header asks for (a thumbnail here).
 */
interface DownloadThumbnailService {

    @GET("Mail/{messageId}/Attachment/{attachmentID}")
    fun downloadAttachment(
        @Header("Authorization") oauthToken: String,
        @Header("Accept") accept: String,
        @Path("messageId") messageId: String,
        @Path("attachmentID") attachmentID: String,
    ): Call<ResponseBody>
}
