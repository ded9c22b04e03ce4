/*
 * Creates the Retrofit call that requests the account's quota as a QuotaResponse. doRequest needs
 * only the access token, which it passes to the account info service looked up in the
 * communicator's services.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface
import com.meltarix.portal.network.responses.QuotaResponse

import retrofit2.Call

class QuotaCallable(val mailCommunicator: MailCommunicator) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        // This looks up the account info interface, not the mail one, so that service must be
        // registered for quota requests to succeed.
        val service = mailCommunicator.services.get(MailAccountInfoRetrofitRestInterface::class.java)
        if (service != null) {
            val mailAccountInfoRetrofitRestInterface = service.instance as MailAccountInfoRetrofitRestInterface?
            if (mailAccountInfoRetrofitRestInterface != null) {
                val requestQuota: Call<QuotaResponse>? = mailAccountInfoRetrofitRestInterface.requestQuota(accessToken)
                if (requestQuota != null) {
                    return requestQuota
                }
            }
        }
        Servicer.throwServiceNotInitialized(MailAccountInfoRetrofitRestInterface::class.java)
    }
}
