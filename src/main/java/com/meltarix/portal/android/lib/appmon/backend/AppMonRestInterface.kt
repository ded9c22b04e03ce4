package com.meltarix.portal.android.lib.appmon.backend

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The AppMon collector: counted events and errors go to their group with their properties,
 * measured durations go as a body.
 */
internal interface AppMonRestInterface {
    @POST("{group}")
    fun sendMonitoringEvent(
        @Path("group") group: String,
        @Query("increment") increment: Int,
        @QueryMap properties: Map<String, String>,
    ): Call<Void>

    @POST("{group}")
    fun sendErrorEvent(
        @Path("group") group: String,
        @Query("increment") increment: Int,
        @QueryMap properties: Map<String, String>,
    ): Call<Void>

    @POST("measurements")
    fun sendMeasurementEvent(@Body body: AppMonDurationsBody): Call<Void>
}
