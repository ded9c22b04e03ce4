/*
 * Builds the Retrofit call that registers for news push notifications, posting the registration
 * body held by this object. The news push REST interface is fetched from the communicator's
 * service map, and DeregisterNewsPushRequest uses the same interface for the reverse call. A null
 * container, instance or call ends in the missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.NewsPushRestInterface
import com.meltarix.portal.news.push.NewsPushRegistrationBody

import retrofit2.Call

/**
 * Communicator Request to register for news push notifications.
 */
internal class NewsPushRegistrationRequest(private val communicator: MailCommunicator, private val body: NewsPushRegistrationBody) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountType: String): Call<out Any> {

        val services = communicator.services
        val newsPushRestInterfaceServiceContainer = services.get(NewsPushRestInterface::class.java)

        if (newsPushRestInterfaceServiceContainer != null) {
            val newsPushRestInterface = newsPushRestInterfaceServiceContainer.instance

            if (newsPushRestInterface != null) {
                // The body is sent as given, and nothing here checks or changes it.
                val registerForNewsPush = newsPushRestInterface.registerForNewsPush(accountType, body)
                if (registerForNewsPush != null) {
                    return registerForNewsPush
                }
            }
        }

        reportMissingService(NewsPushRestInterface::class.java)
    }
}
