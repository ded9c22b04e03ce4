package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest

import java.io.IOException

internal interface AlertCenterNetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getAlertItems(): Any?
    @Throws(RequestException::class, IOException::class)
    suspend fun updateAlertItems(updateAlertStateRequest: UpdateAlertStateRequest): Any?
    @Throws(RequestException::class, IOException::class)
    suspend fun getMetaInfo(): Any?
}
