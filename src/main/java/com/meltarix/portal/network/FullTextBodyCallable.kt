/*
 * Creates the Retrofit call that fetches the full text body of one message by its id. doRequest
 * finds the mail REST service and, besides the access token, sends the header produced by the
 * communicator's traffic control provider.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import okhttp3.ResponseBody

import retrofit2.Call

class FullTextBodyCallable(
    val mailCommunicator: MailCommunicator,
    val messageId: String
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailRetrofitRestInterface::class.java)
        if (service != null) {
            val mailRetrofitRestInterface = service.instance as MailRetrofitRestInterface?
            if (mailRetrofitRestInterface != null) {
                // The traffic control header is read each time doRequest runs, so the call carries
                // the provider's value at that moment, not a value fixed at construction.
                val fullTextBody: Call<ResponseBody>? = mailRetrofitRestInterface.getFullTextBody(
                    accessToken, mailCommunicator.trafficControlProvider.getHeader(), messageId
                )
                if (fullTextBody != null) {
                    return fullTextBody
                }
            }
        }
        Servicer.throwServiceNotInitialized(MailRetrofitRestInterface::class.java)
    }
}
