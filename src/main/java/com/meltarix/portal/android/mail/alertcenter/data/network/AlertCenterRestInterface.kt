/*
 * Retrofit declaration of the alert center endpoints. Each method returns a Call that still has to
 * be executed, with the access token sent as the Authorization header.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH

internal interface AlertCenterRestInterface {

    /**
     * Accept-Language and Accept have defaults, so callers that pass only the token, as the
     * communicator does, send these fixed values.
     */
    @GET("/alertitems")
    fun getAlertItems(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") acceptLanguage: String = "-",
        @Header("Accept") accept: String = "application/vnd.de.portal.cds+json"
    ): Call<AlertItemsResponse>

    /**
     * Content-Type has no default and must be supplied. The body is serialized by the converter of
     * the Retrofit instance that built this interface.
     */
    @PATCH("/alertitems")
    fun updateAlertItem(
        @Body updateAlertStateRequest: UpdateAlertStateRequest,
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contextType: String
    ): Call<ResponseBody>

    @GET("/metainfo")
    fun getMetaInfo(
        @Header("Authorization") accessToken: String,
        @Header("Accept") accept: String = "application/vnd.de.portal.cds+json"
    ): Call<AlertMetaInfoResponse>
}
