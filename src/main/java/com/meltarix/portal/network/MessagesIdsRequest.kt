/*
 * Builds the Retrofit call that fetches the message ids in one folder, narrowed by a filter
 * string, for the account id given to doRequest. Besides using the mail REST interface from the
 * service map, it reads a traffic control header from the communicator. Any null on the way ends
 * in the missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to fetch messages ids.
 */
internal class MessagesIdsRequest(
        private val communicator: MailCommunicator,
        private val folder: String,
        private val filter: String
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountId: String): Call<out Any> {
        val services = communicator.services
        val serviceContainers = services.get(MailRetrofitRestInterface::class.java)

        if (serviceContainers != null) {
            val mailRetrofitRestInterface = serviceContainers.instance
            if (mailRetrofitRestInterface != null) {
                // The header is read each time doRequest runs, so every call built carries the
                // provider's value at that moment. The last argument is passed as null.
                val messagesIds = mailRetrofitRestInterface.getMessagesIds(accountId,
                        communicator.trafficControlProvider.getHeader(), folder, filter, null)
                if (messagesIds != null) {
                    return messagesIds
                }
            }
        }

        reportMissingService(MailRetrofitRestInterface::class.java)
    }
}
