/*
 * Creates the Retrofit call that asks the mail REST service to create a folder. doRequest takes
 * the access token from its caller, finds the registered MailRetrofitRestInterface in the
 * communicator's services, and returns the call built from the token and the request body given at
 * construction.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class CreateFolderCallable(
    val mailCommunicator: MailCommunicator,
    val requestBody: RequestBody
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailRetrofitRestInterface::class.java)
        if (service != null) {
            val mailRetrofitRestInterface = service.instance as MailRetrofitRestInterface?
            if (mailRetrofitRestInterface != null) {
                val createFolder: Call<ResponseBody>? = mailRetrofitRestInterface.createFolder(accessToken, requestBody)
                if (createFolder != null) {
                    return createFolder
                }
            }
        }
        // Reached when the service entry, its instance or the call is null; nothing returns after
        // it, so this call cannot complete normally.
        Servicer.throwServiceNotInitialized(MailRetrofitRestInterface::class.java)
    }
}
