/*
 * Creates the Retrofit call that lists message headers of one folder. doRequest finds the mail
 * REST service, reads the traffic control header, and forwards the access token, header and folder
 * id with the optional count, field list and filter.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * count, fields and filter are nullable and are passed through unchanged, with no defaults applied
 * here.
 */
class MessagesHeadersCallable(
    val mailCommunicator: MailCommunicator,
    val folderId: String,
    val count: Int?,
    val fields: List<String>?,
    val filter: String?
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accessToken: String): Call<out Any> {
        val service = mailCommunicator.services.get(MailRetrofitRestInterface::class.java)
        if (service != null) {
            val mailRetrofitRestInterface = service.instance as MailRetrofitRestInterface?
            if (mailRetrofitRestInterface != null) {
                // The header is fetched per request, not stored at construction.
                val header = mailCommunicator.trafficControlProvider.getHeader()
                val messagesHeaders: Call<RestMessagesHeadersListResponse>? =
                    mailRetrofitRestInterface.getMessagesHeaders(accessToken, header, folderId, count, fields, filter)
                if (messagesHeaders != null) {
                    return messagesHeaders
                }
            }
        }
        Servicer.throwServiceNotInitialized(MailRetrofitRestInterface::class.java)
    }
}
