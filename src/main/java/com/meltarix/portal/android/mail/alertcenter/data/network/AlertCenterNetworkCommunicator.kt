/*
 * Declares the three suspending alert center calls: fetching items, patching their state and
 * fetching meta info. Each returns the raw Retrofit response, so callers check the status code and
 * body themselves.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

internal interface AlertCenterNetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getAlertItems(): Response<AlertItemsResponse>
    @Throws(RequestException::class, IOException::class)
    suspend fun updateAlertItems(updateAlertStateRequest: UpdateAlertStateRequest): Response<ResponseBody>
    @Throws(RequestException::class, IOException::class)
    suspend fun getMetaInfo(): Response<AlertMetaInfoResponse>
}
