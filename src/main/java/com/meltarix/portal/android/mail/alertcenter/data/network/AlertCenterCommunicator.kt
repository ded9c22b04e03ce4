/*
 * Suspend-function layer for the alert center's network calls, each tied to one account. Every
 * method first asks the provider for the network communicator belonging to that account, then
 * makes one request through it. It returns the raw Retrofit Response, so callers must check the
 * HTTP status and error body themselves. The @Throws annotations let Java callers see the
 * RequestException and IOException that may propagate.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

internal class AlertCenterCommunicator(
    private val alertCenterNetworkCommunicatorProvider: AlertCenterNetworkCommunicatorProvider
) {
    @Throws(RequestException::class, IOException::class)
    suspend fun getMetaInfo(account: AccountId): Response<AlertMetaInfoResponse> {
        // The communicator is fetched again on each call, so this class itself keeps no
        // per-account state.
        return alertCenterNetworkCommunicatorProvider
            .getAlertCenterNetworkCommunicator(account)
            .getMetaInfo()
    }

    @Throws(RequestException::class, IOException::class)
    suspend fun getAlertItems(account: AccountId): Response<AlertItemsResponse> {
        return alertCenterNetworkCommunicatorProvider
            .getAlertCenterNetworkCommunicator(account)
            .getAlertItems()
    }

    @Throws(RequestException::class, IOException::class)
    suspend fun updateAlertItems(
        account: AccountId,
        updateAlertStateRequest: UpdateAlertStateRequest
    ): Response<ResponseBody> {
        // The reply is returned as an untyped ResponseBody because no structured result is parsed
        // for a state update.
        return alertCenterNetworkCommunicatorProvider
            .getAlertCenterNetworkCommunicator(account)
            .updateAlertItems(updateAlertStateRequest)
    }
}
