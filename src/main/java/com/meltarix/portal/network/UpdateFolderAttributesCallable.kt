/*
 * Creates the Retrofit call that updates attributes of one folder. doRequest finds the mail REST
 * service and sends the caller's access token with the folder id and request body, both fixed at
 * construction, so one instance always targets the same folder with the same body.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class UpdateFolderAttributesCallable(
    val mailCommunicator: MailCommunicator,
    val folderId: String,
    val requestBody: RequestBody
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailRetrofitRestInterface::class.java)
        if (service != null) {
            val mailRetrofitRestInterface = service.instance as MailRetrofitRestInterface?
            if (mailRetrofitRestInterface != null) {
                val updateFolderAttributes: Call<ResponseBody>? =
                    mailRetrofitRestInterface.updateFolderAttributes(accessToken, folderId, requestBody)
                if (updateFolderAttributes != null) {
                    return updateFolderAttributes
                }
            }
        }
        // Every null along the lookup chain ends here, and nothing returns after it.
        Servicer.throwServiceNotInitialized(MailRetrofitRestInterface::class.java)
    }
}
