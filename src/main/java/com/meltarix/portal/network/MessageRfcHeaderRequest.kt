/*
 * Builds the Retrofit call that fetches the RFC header of one message for the account id given to
 * doRequest. The mail REST interface is taken from the communicator's service map. If the
 * container, its instance or the call is null, the method reports the service missing instead of
 * returning.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

internal class MessageRfcHeaderRequest(private val communicator: MailCommunicator,
                                       private val messageId: String) : NetworkCallable<Any> {
  @Throws(ServiceNotInitializedException::class)
  override fun doRequest(accountId: String): Call<out Any> {
    val services = communicator.services
    val serviceContainer = services[MailRetrofitRestInterface::class.java]

    if (serviceContainer != null) {
      val mailRetrofitRestInterface = serviceContainer.instance

      if (mailRetrofitRestInterface != null) {
        val messageRFCHeader = mailRetrofitRestInterface.getMessageRFCHeader(accountId, messageId)
        if (messageRFCHeader != null) {
          return messageRFCHeader
        }
      }
    }
    reportMissingService(MailRetrofitRestInterface::class.java)
  }
}
