package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the netID client-info service, at the client-info URI that the mobile
 * context names: the display name of the relying party with the given client id.
 */
internal interface NetIdClientInfoRestInterface {

    @GET(".")
    fun getNetIdPartnerName(@Query("client_id") partnerId: String): Call<ClientInfoUrlResponse>
}
