/*
 * Builds the Retrofit call that sends the disposition notification for one message under the
 * account id given to doRequest. It mirrors DenyDispositionNotificationRequest step for step,
 * differing only in the interface method called. Any null along the lookup ends in the
 * missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to send a disposition notification for a certain message.
 */
internal class DispositionNotificationRequest(private val communicator: MailCommunicator, private val messageId: String) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountId: String): Call<out Any> {
        val services = communicator.services
        val serviceContainer = services.get(MailRetrofitRestInterface::class.java)

        if (serviceContainer != null) {
            val mailRetrofitRestInterface = serviceContainer.instance

            if (mailRetrofitRestInterface != null) {
                // The third argument is the same fixed literal that the deny request sends.
                val sendDispositionNotification = mailRetrofitRestInterface.sendDispositionNotification(accountId, messageId, "")
                if (sendDispositionNotification != null) {
                    return sendDispositionNotification
                }
            }
        }

        reportMissingService(MailRetrofitRestInterface::class.java)
    }
}
