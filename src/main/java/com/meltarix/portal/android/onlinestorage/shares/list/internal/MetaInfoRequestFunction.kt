/*
 * Wraps one object f that serves in two roles: apply calls it as a one-argument function and casts
 * the result to a list, while doRequest treats it as an AlertCenterNetworkCommunicatorImpl to
 * build the alert meta-info call. The caller decides which role is used, and an f of the wrong
 * type fails with ClassCastException.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorImpl
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterRestInterface
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import io.reactivex.functions.Function

import retrofit2.Call

private class MetaInfoRequestFunction(private val f: Any) : Function<Any, List<*>>, NetworkCallable {


    override fun apply(t: Any): List<*> {
        @Suppress("UNCHECKED_CAST")
        return (f as (Any) -> Any?)(t) as List<*>
    }

    /**
     * Passes the token and a fixed media-type string to getMetaInfo; if the service is not set or
     * no call comes back, it throws ServiceNotInitializedException for AlertCenterRestInterface
     * instead of returning null.
     */
    override fun doRequest(token: String): Call<AlertMetaInfoResponse> {
        val service = (f as AlertCenterNetworkCommunicatorImpl).alertCenterService
        val call = if (service != null) {
            service.getMetaInfo(
                token,
                "application/vnd.ui.alertsmetainfo-v2+json"
            )
        } else {
            null
        }
        return call ?: throw ServiceNotInitializedException(
            AlertCenterRestInterface::class.java,
        )
    }
}
