/*
 * Builds the Retrofit call that sets flags on messages, sending a prepared OkHttp RequestBody as
 * is. The caller builds the body, and this class adds nothing to it. A null mail service
 * container, instance or call ends in the missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import okhttp3.RequestBody

import retrofit2.Call

internal class MessageFlagRequest(private val communicator: MailCommunicator, private val body: RequestBody) : NetworkCallable<Any> {

  @Throws(ServiceNotInitializedException::class)
  override fun doRequest(accountId: String): Call<out Any> {
    val services = communicator.services
    val serviceContainer = services.get(MailRetrofitRestInterface::class.java)

    if (serviceContainer != null) {
      val mailRetrofitRestInterface = serviceContainer.instance
      if (mailRetrofitRestInterface != null) {
        val retrofitCall = mailRetrofitRestInterface.setFlagOnMessages(accountId, body)
        if (retrofitCall != null) {
          return retrofitCall
        }
      }
    }

    reportMissingService(MailRetrofitRestInterface::class.java)
  }
}
