/*
 * Builds the download request for one attachment of one mail through the mail REST service in the
 * communicator's services map, and returns the Call without running it.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

class DownloadAttachmentCallable(
    private val communicator: MailCommunicator,
    private val mailId: String,
    private val attachmentId: String
) : NetworkCallable<Any> {
    /**
     * If the service or its instance is absent, the call falls to error(...) with the interface
     * class.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailRetrofitRestInterface::class.java]?.instance
            ?.downloadAttachment(
                authorization,
                mailId,
                attachmentId,
                "text/vnd.ui.trinity.fetchuri+plain"
            )
            ?: error(MailRetrofitRestInterface::class.java)
}
