/*
 * Builds the Retrofit call that downloads a thumbnail of one attachment. It reuses the attachment
 * download endpoint but asks for a thumbnail MIME type sized by width and height. Lookup and null
 * handling match AttachmentDownloadRequest and end in the missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import java.util.Locale

import retrofit2.Call

/**
 * Communicator Request to download a thumbnail.
 */
internal class ThumbnailDownloadRequest(
        private val width: Int,
        private val height: Int,
        private val communicator: MailCommunicator,
        private val messageId: String,
        private val attachmentId: String
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountId: String): Call<out Any> {
        // Locale.US keeps the %d digits ASCII whatever the device locale. For example, width 120
        // and height 80 give image/vnd.ui.trinity.thumbnail+jpg; width="120"; height="80";
        val mimeType = String.format(Locale.US, "image/vnd.ui.trinity.thumbnail+jpg; width=\"%d\"; height=\"%d\";", width, height)
        val services = communicator.services
        val serviceContainers = services[MailRetrofitRestInterface::class.java]

        if (serviceContainers != null) {
            val mailRetrofitRestInterface = serviceContainers.instance

            if (mailRetrofitRestInterface != null) {
                val downloadThumbnail = mailRetrofitRestInterface.downloadAttachment(accountId, messageId, attachmentId, mimeType)
                if (downloadThumbnail != null) {
                    return downloadThumbnail
                }
            }
        }

        reportMissingService(MailRetrofitRestInterface::class.java)
    }
}
