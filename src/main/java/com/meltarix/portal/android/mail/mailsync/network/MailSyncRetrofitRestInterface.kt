package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mail service calls of the mail sync, relative to the mail service base URI. A null ETag
 * leaves If-None-Match out; a matching one may be answered with 304 and no body.
 */
interface MailSyncRetrofitRestInterface {

    /** The account's folder tree. */
    @Headers("Accept: application/vnd.ui.trinity.folders+json", "Accept-Charset: utf-8")
    @GET("Folder?absoluteURI=false")
    fun listFolders(
        @Header("Authorization") accessToken: String,
        @Header("If-None-Match") foldersEtag: String?,
    ): Call<FoldersResponse>

    /**
     * Mail headers of a folder or query, newest first. The URI is inserted verbatim and may span
     * segments; each condition becomes its own parameter.
     */
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    fun getMessagesHeaders(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailsURI", encoded = true) mailsUri: String?,
        @Query("amount") numberOfMessages: Int?,
        @Query("condition") conditions: List<String>,
        @Header("If-None-Match") eTag: String?,
    ): Call<RestMessagesHeadersListResponse>

    /** The mail URIs of a folder or query as a text/uri-list, newest first. */
    @Headers("Accept: text/uri-list", "Accept-Charset: utf-8")
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    fun getMessagesIds(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailsURI", encoded = true) mailsUri: String?,
        @Query("condition") condition: String?,
        @Query("amount") maxAmount: Int?,
    ): Call<ResponseBody>
}
