/*
 * Declares the mail REST endpoints as Retrofit calls: message bodies, header and id listings, RFC
 * headers, spam marking, batch delete, move and flag updates, attachments, folder create, update
 * and delete, preview streaming, search, disposition notifications and a URL-addressed POST. Each
 * method takes the access token as its Authorization header. Each returns an unexecuted Call,
 * which the caller must execute or enqueue. Listing, text body and preview calls also send a
 * MAIL_TRAFFIC_CONTROL-KEY header. Relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface, produces code to execute calls to the defined REST API, by encoding
 * data model objects into json that will be sent along the call and parsing the response as well.
 * Responses are deserialized as Java objects using built-in, json serializer/deserialzier.
 */
public interface MailRetrofitRestInterface {

    /**
     * This is the same URL as getFullHtmlBody; the two differ only in the Accept header and the
     * traffic control key. With encoded=false Retrofit percent-encodes the message URI, so a slash
     * inside it becomes %2F and stays within one path segment.
     */
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    @Headers({"Accept: text/plain",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> getFullTextBody(@Header("Authorization") String accessToken,
                                       @Header("MAIL_TRAFFIC_CONTROL-KEY") String trafficControlKey,
                                       @Path(value = "mailUri", encoded = false) String uriOfTheMessage);

    /**
     * Asks for HTML through a vendor media type that carries a removeCharsetMetaInfo parameter.
     * Unlike the text variant, this call sends no traffic control key.
     */
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    @Headers({"Accept: text/vnd.ui.insecure+html; removeCharsetMetaInfo=true",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> getFullHtmlBody(@Header("Authorization") String accessToken,
                                       @Path(value = "mailUri", encoded = false) String uriOfTheMessage);

    /**
     * mailsURI uses encoded=true, so a value like a/b is inserted as it is with its slash kept,
     * and the caller must pre-encode reserved characters. A conditions list [x, y] becomes
     * condition=x&condition=y. A null pageSize, conditions or etag leaves out that query parameter
     * or header.
     */
    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
            "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    Call<RestMessagesHeadersListResponse> getMessagesHeaders(
            @Header("Authorization") String accessToken,
            @Header("MAIL_TRAFFIC_CONTROL-KEY") String trafficControlKey,
            @Path(value = "mailsURI", encoded = true) String uriOfTheMessages,
            @Query("amount") Integer pageSize,
            @Query("condition") List<String> conditions,
            @Header("If-None-Match") String etag);

    /**
     * Uses the same listing URL as getMessagesHeaders, but asks for text/uri-list, so the raw body
     * holds message URIs that the caller parses. It takes a single condition string and sends no
     * page size.
     */
    @Headers({"Accept: text/uri-list",
            "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    Call<ResponseBody> getMessagesIds(
            @Header("Authorization") String accessToken,
            @Header("MAIL_TRAFFIC_CONTROL-KEY") String trafficControlKey,
            @Path(value = "mailsURI", encoded = true) String uriOfTheMessages,
            @Query("condition") String conditionString,
            @Header("If-None-Match") String etag);

    /**
     * The JSON response maps each header name to a list, because one header can appear more than
     * once in a message.
     */
    @Headers({"Accept-Charset: utf-8",
            "Accept: application/vnd.ui.trinity.message-headers+json"})
    @GET("Mail/{mailUri}/Header")
    Call<Map<String, List<String>>> getMessageRFCHeader(@Header("Authorization") String accessToken,
                                                        @Path(value = "mailUri", encoded = false) String uriOfTheMessage);

    /**
     * The request is form-encoded, and each list element is sent as its own mailURI field, so
     * several messages are marked in one request.
     */
    @FormUrlEncoded
    @POST("MarkAsSpam?absoluteURI=false")
    @Headers({"Accept: application/vnd.ui.trinity.basicmessages+json",
            "Accept-Charset: utf-8"})
    Call<RestMessagesHeadersListResponse> markMailsAsSpam(@Header("Authorization") String accessToken,
                                                          @Field("mailURI") List<String> uriesOfTheMessages);

    /**
     * moveToTrash is sent as the form value true or false, chosen by the caller. Each URI becomes
     * a repeated mailURI field.
     */
    @FormUrlEncoded
    @POST("MailBatchDelete")
    @Headers({"Accept: */*",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> deleteMessages(@Header("Authorization") String accessToken,
                                      @Field("mailURI") List<String> uriesOfTheMessages,
                                      @Field("moveToTrash") boolean moveToTrash);

    /**
     * This shares the MailBatchUpdate endpoint and headers with setFlagOnMessages. The converter
     * serializes MoveMailsBody, and the fixed Content-Type in the header annotation replaces the
     * converter's own content type.
     */
    @POST("MailBatchUpdate")
    @Headers({"Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.message.batchupdate-v2+json"})
    Call<ResponseBody> moveMessages(@Header("Authorization") String accessToken,
                                    @Body MoveMailsBody moveBody);

    /**
     * There is no fixed Accept header; the caller supplies one for each request. Both path values
     * are percent-encoded like the other mailUri paths.
     */
    @GET("Mail/{mailUri}/Attachment/{attachmentId}")
    Call<ResponseBody> downloadAttachment(
            @Header("Authorization") String accessToken,
            @Path(value = "mailUri", encoded = false) String uriOfTheMessage,
            @Path(value = "attachmentId", encoded = false) String attachmentId,
            @Header("Accept") String accept);

    /**
     * The body of the answer is the temporary URI of the attachment, as plain text.
     */
    @POST("Mail/{mailUri}/Attachment/{attachmentName}/TemporaryURI")
    @Headers({"Accept: text/plain",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> getAttachmentTemporaryUri(
            @Header("Authorization") String accessToken,
            @Path(value = "mailUri", encoded = false) String uriOfTheMessage,
            @Path(value = "attachmentName", encoded = false) String attachmentName);

    /**
     * No Content-Type is declared here, so the RequestBody built by the caller determines it. The
     * response is left as a raw body.
     */
    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
            "Accept-Charset: utf-8"})
    @POST("Folder?absoluteURI=false")
    Call<ResponseBody> createFolder(
            @Header("Authorization") String accessToken,
             @Body RequestBody body);

    /**
     * Unlike createFolder, the Content-Type is fixed by annotation and overrides the type of the
     * body that is passed in.
     */
    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.folder.update+json"})
    @POST("Folder/{folderUri}?absoluteURI=false")
    Call<ResponseBody> updateFolderAttributes(@Header("Authorization") String accessToken,
                                              @Path(value = "folderUri", encoded = false) String folderToEditUri,
                                              @Body RequestBody requestBody);


    /**
     * Deletes the mails inside the folder, not the folder itself. The fixed query sets
     * moveToTrash=false, whereas deleteMessages lets the caller choose.
     */
    @DELETE("Folder/{folderUri}/Mail?absoluteURI=false&moveToTrash=false")
    @Headers({"Accept: application/json",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> deleteAllMailsInFolder(
            @Header("Authorization") String accessToken,
            @Path(value = "folderUri", encoded = false) String uriOfTrashFolder);

    /**
     * Targets the folder resource itself, the same path as deleteAllMailsInFolder without the
     * trailing Mail segment.
     */
    @DELETE("Folder/{folderUri}?absoluteURI=false")
    @Headers({"Accept: application/json",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> deleteFolder(
            @Header("Authorization") String accessToken,
            @Path(value = "folderUri", encoded = false) String uriOfFolder);

    @FormUrlEncoded
    @POST("Mail/bodypreviews")
    @Streaming
    @Headers("Accept: text/event-stream; length=300; builder=html")
    Call<ResponseBody> getPreviewsStream(@Header("Authorization") String accessToken,
                                         @Header("MAIL_TRAFFIC_CONTROL-KEY") String trafficControlKey,
                                         @Field("mailIdentifier") List<String> uriesOfTheMessagesHeaders);

    /**
     * This is the same endpoint and headers as moveMessages, but it takes a prebuilt RequestBody,
     * so the caller serializes the flag update itself.
     */
    @POST("MailBatchUpdate")
    @Headers({"Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.message.batchupdate-v2+json"})
    Call<ResponseBody> setFlagOnMessages(@Header("Authorization") String accessToken,
                                         @Body RequestBody requestBody);

    /**
     * The query object is serialized under the mailquery content type. Results use the same
     * header-list response type as getMessagesHeaders.
     */
    @POST("Mail/Query?absoluteURI=false")
    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.mailquery+json"})
    Call<RestMessagesHeadersListResponse> searchForMessages(
        @Header("Authorization") String accessToken,
        @Body CompositeMailQueryRepresentation requestBody
    );

    /**
     * The String body goes through the configured converter, so whether it is sent as raw text or
     * as a quoted JSON string depends on the converter factories of the Retrofit instance.
     */
    @POST("Mail/{mailUri}/mdnSubmissions?absoluteURI=false")
    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> sendDispositionNotification(
            @Header("Authorization") String accessToken,
            @Path(value = "mailUri", encoded = false) String uriOfTheMessage,
            @Body String mdnDispositionNotification);

    /**
     * Has the same shape as sendDispositionNotification but uses the denyMdnSubmissions path. The
     * body is passed through the same converter.
     */
    @POST("Mail/{mailUri}/denyMdnSubmissions?absoluteURI=false")
    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
            "Accept-Charset: utf-8"})
    Call<ResponseBody> sendDenyDispositionNotification(
            @Header("Authorization") String accessToken,
            @Path(value = "mailUri", encoded = false) String uriOfTheMessage,
            @Body String empty);

    @POST
    @Headers({"Accept-Charset: utf-8"})
    Call<ResponseBody> clearNew(
            @Header("Authorization") String accessToken,
            @Url String url,
            @Query("absoluteURI") Boolean absoluteUri);
}
