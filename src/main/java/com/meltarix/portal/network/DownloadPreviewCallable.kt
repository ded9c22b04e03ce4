/*
 * Creates the Retrofit call that downloads a preview of a resource in a given format from the
 * OpenOffice viewer service. doRequest looks up that service in the communicator's services and
 * passes the caller's access token with the resource and format fields unchanged.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface

import okhttp3.ResponseBody

import retrofit2.Call

class DownloadPreviewCallable(
    val mailCommunicator: MailCommunicator,
    val resource: String,
    val format: String
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(OpenOfficeViewerRestInterface::class.java)
        if (service != null) {
            // A registered entry may still hold no instance, so the nullable cast is checked
            // before use.
            val openOfficeViewerRestInterface = service.instance as OpenOfficeViewerRestInterface?
            if (openOfficeViewerRestInterface != null) {
                val downloadPreview: Call<ResponseBody>? =
                    openOfficeViewerRestInterface.downloadPreview(accessToken, resource, format)
                if (downloadPreview != null) {
                    return downloadPreview
                }
            }
        }
        Servicer.throwServiceNotInitialized(OpenOfficeViewerRestInterface::class.java)
    }
}
