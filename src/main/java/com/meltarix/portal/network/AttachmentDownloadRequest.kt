/*
 * Builds the Retrofit call that downloads one attachment of one message for the account id passed
 * to doRequest. The mail REST interface is looked up in the communicator's service map. If the
 * container, its instance or the returned call is null, the service is reported missing.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to download attachment.
 */
internal class AttachmentDownloadRequest(
        private val communicator: MailCommunicator,
        private val messageId: String,
        private val attachmentId: String
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountId: String): Call<out Any> {
        val services = communicator.services
        val serviceContainers = services[MailRetrofitRestInterface::class.java]

        if (serviceContainers != null) {
            val mailRetrofitRestInterface = serviceContainers.instance

            if (mailRetrofitRestInterface != null) {
                // The last argument is null here, while ThumbnailDownloadRequest passes a
                // thumbnail MIME type in this slot of the same method.
                val downloadAttachment = mailRetrofitRestInterface.downloadAttachment(accountId, messageId, attachmentId, null)
                if (downloadAttachment != null) {
                    return downloadAttachment
                }
            }
        }

        reportMissingService(MailRetrofitRestInterface::class.java)
    }
}
