/*
 * Creates the Retrofit call that searches messages with a composite query and yields the same
 * headers list response type as the folder header listing. doRequest finds the mail REST service
 * and sends the access token with the query object supplied at construction.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation

import retrofit2.Call

class SearchMessagesCallable(
    val mailCommunicator: MailCommunicator,
    val compositeMailQueryRepresentation: CompositeMailQueryRepresentation
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailRetrofitRestInterface::class.java)
        if (service != null) {
            val mailRetrofitRestInterface = service.instance as MailRetrofitRestInterface?
            if (mailRetrofitRestInterface != null) {
                // Unlike the header listing, no traffic control header is sent with the search.
                val searchForMessages: Call<RestMessagesHeadersListResponse>? =
                    mailRetrofitRestInterface.searchForMessages(accessToken, compositeMailQueryRepresentation)
                if (searchForMessages != null) {
                    return searchForMessages
                }
            }
        }
        // Reached when the service entry, its instance or the call is null.
        Servicer.throwServiceNotInitialized(MailRetrofitRestInterface::class.java)
    }
}
