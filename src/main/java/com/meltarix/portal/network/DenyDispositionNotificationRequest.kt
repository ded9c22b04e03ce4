/*
 * Builds the Retrofit call that refuses the disposition notification for one message, under the
 * account id given to doRequest. The mail REST interface comes from the communicator's service
 * map. A null container, instance or call leads to the missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to send a deny of disposition notification for a certain message.
 */
internal class DenyDispositionNotificationRequest(private val communicator: MailCommunicator, private val messageId: String) : NetworkCallable<Any> {

  @Throws(ServiceNotInitializedException::class)
  override fun doRequest(accountId: String): Call<out Any> {
    val services = communicator.services
    val serviceContainer = services.get(MailRetrofitRestInterface::class.java)

    if (serviceContainer != null) {
      val mailRetrofitRestInterface = serviceContainer.instance

      if (mailRetrofitRestInterface != null) {
        // The third argument is a fixed literal, the same one DispositionNotificationRequest
        // sends.
        val sendDenyDispositionNotification = mailRetrofitRestInterface.sendDenyDispositionNotification(accountId, messageId, "")
        if (sendDenyDispositionNotification != null) {
          return sendDenyDispositionNotification
        }
      }
    }

    reportMissingService(MailRetrofitRestInterface::class.java)
  }
}
