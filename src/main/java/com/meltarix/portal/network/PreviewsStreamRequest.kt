/*
 * Builds the Retrofit call that streams previews for a list of message ids, sent under the account
 * id given to doRequest. Like MessagesIdsRequest, it adds the traffic control header read from the
 * communicator. A null mail service container, instance or call ends in the missing-service
 * report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to fetch streaming messages previews.
 */
internal class PreviewsStreamRequest(private val communicator: MailCommunicator, private val messageIds: List<String>) : NetworkCallable<Any> {
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountId: String): Call<out Any> {
        val services = communicator.services
        val serviceContainer = services.get(MailRetrofitRestInterface::class.java)

        if(serviceContainer != null){
            val mailRetrofitRestInterface = serviceContainer.instance
            if( mailRetrofitRestInterface != null){
                // The id list is passed through as held, and an empty list is not screened out
                // here.
                val previewsStream = mailRetrofitRestInterface.getPreviewsStream(accountId,
                        communicator.trafficControlProvider.getHeader(), messageIds)
                if(previewsStream != null){
                    return previewsStream
                }
            }
        }

        reportMissingService(MailRetrofitRestInterface::class.java)
    }

}
