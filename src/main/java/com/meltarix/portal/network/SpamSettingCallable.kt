/*
 * Creates the Retrofit call that reads the account's spam setting as a SpamSetting. doRequest
 * passes only the access token to the account info service found in the communicator's services.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface

import retrofit2.Call

class SpamSettingCallable(val mailCommunicator: MailCommunicator) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailAccountInfoRetrofitRestInterface::class.java)
        if (service != null) {
            // The entry's instance is nullable, so it is checked before requestSpamSetting is
            // called; a null instance or a null call both fall through to the not-initialized
            // error.
            val mailAccountInfoRetrofitRestInterface = service.instance as MailAccountInfoRetrofitRestInterface?
            if (mailAccountInfoRetrofitRestInterface != null) {
                val requestSpamSetting: Call<SpamSetting>? =
                    mailAccountInfoRetrofitRestInterface.requestSpamSetting(accessToken)
                if (requestSpamSetting != null) {
                    return requestSpamSetting
                }
            }
        }
        Servicer.throwServiceNotInitialized(MailAccountInfoRetrofitRestInterface::class.java)
    }
}
