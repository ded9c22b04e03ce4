/*
 * Creates the Retrofit call that registers for mail push, sending the RegisterPushBody given at
 * construction along with the caller's access token. The mail push service is looked up in the
 * communicator's services on each doRequest, and a missing service, instance or call ends in the
 * not-initialized error.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailPushRestInterface
import com.meltarix.portal.network.requests.RegisterPushBody

import okhttp3.ResponseBody

import retrofit2.Call

class RegisterMailPushCallable(
    val mailCommunicator: MailCommunicator,
    val registerPushBody: RegisterPushBody
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailPushRestInterface::class.java)
        if (service != null) {
            val mailPushRestInterface = service.instance as MailPushRestInterface?
            if (mailPushRestInterface != null) {
                val registerPush: Call<ResponseBody>? = mailPushRestInterface.registerPush(accessToken, registerPushBody)
                if (registerPush != null) {
                    return registerPush
                }
            }
        }
        // No return follows, so this call never completes normally.
        Servicer.throwServiceNotInitialized(MailPushRestInterface::class.java)
    }
}
