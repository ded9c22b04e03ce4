/*
 * Wraps the lookup of generic orders for one mail as a NetworkCallable that turns an access token
 * into a request filtered by mailUid.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import retrofit2.Call

class MailUidNetworkCallable(private val communicator: TrackAndTraceNetworkCommunicator, private val mailUid: String) : NetworkCallable<GenericOrdersListResponse> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out GenericOrdersListResponse> {
        // The interface stays null until the communicator's initRetrofitService has run; then this
        // throws instead of returning a Call, which is only built here and not executed.
        return communicator.trackAndTraceRestInterface?.requestGenericOrders(mailUid = mailUid, accessToken = accessToken)
            ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
    }
}
