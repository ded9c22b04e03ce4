package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface of the netID shared-login service, at the shared-login URI that the mobile
 * context names: trades the account's access token for a shared-login URL.
 */
internal interface NetIdSharedLoginTokenRestInterface {

    @POST(".")
    fun sharedLoginUrl(@Body payload: SharedLoginPayload): Call<SharedLoginUrlResponse>
}
