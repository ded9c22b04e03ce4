package com.meltarix.portal.android.onlinestorage.transfer.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the upload gateway for chunked uploads. The path and query are those of
 * the transfer URL, and the key goes in the same header as the chunk uploads. After the chunks are
 * sent, materialize tells which of them the server holds; finish completes the file with its hash
 * and size; delete drops a cancelled upload.
 */
interface CGateRestInterface {

    @POST("{path}?action=materialize")
    fun materializeUploadedChunks(
        @Header("X-UI-API-KEY") apiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>,
        @Body request: MaterializeRequest,
    ): Call<MaterializeResponse>

    @POST("{path}?action=finish")
    fun finishUpload(
        @Header("X-UI-API-KEY") apiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>,
        @Body request: FinishRequest,
    ): Call<ResponseBody>

    @DELETE("{path}")
    fun deleteUpload(
        @Header("X-UI-API-KEY") apiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>,
    ): Call<ResponseBody>
}
