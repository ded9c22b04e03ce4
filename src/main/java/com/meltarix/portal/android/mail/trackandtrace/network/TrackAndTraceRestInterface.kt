package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call passes the access token unchanged as the Authorization header. Both
 * requestGenericOrders overloads share the genericorders endpoint and Accept type. The paged one
 * sends limit as amount and adds If-None-Match; the mailUid one sends only q.mailId.eq.
 */
internal interface TrackAndTraceRestInterface {

    // This method is used to request genericorders paginated list for the given user
    @GET("genericorders")
    @Headers("Accept: application/vnd.ui.tnt.genericorders.list-v3+json")
    fun requestGenericOrders(
        @Query("offset") offset: Int,
        @Query("amount") limit: Int,
        @Query("q.attachments.eq") filterAttachments: String,
        @Query("q.unread.eq") filterUnread: String,
        @Header("If-None-Match") ifNoneMatch: String?,
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>?

    // This method is used to request genericorders list for the given mailUid
    @GET("genericorders")
    @Headers("Accept: application/vnd.ui.tnt.genericorders.list-v3+json")
    fun requestGenericOrders(
        @Query("q.mailId.eq") mailUid: String,
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>?

    // This method is used to request the tracking history for the given shipment id
    @GET("shipments/{shipmentId}/trackinghistories")
    @Headers("Accept: application/vnd.ui.tnt.trackingeventhistoryextended-v3+json")
    fun requestTrackingHistory(
        @Path("shipmentId") shipmentId: String,
        @Header("Authorization") accessToken: String
    ): Call<TrackingHistoryResponse>?
}
