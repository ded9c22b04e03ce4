/*
 * Builds the Retrofit call that deregisters a device from news push, sending the string passed to
 * doRequest along with the device and app ids held by this object. It uses the news push REST
 * interface rather than the mail interface. It reports that interface as missing when its
 * container, instance or call is null.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.NewsPushRestInterface

import retrofit2.Call

internal class DeregisterNewsPushRequest(private val communicator: MailCommunicator, private val deviceId: String, private val appId: String) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountType: String): Call<out Any> {

        val services = communicator.services
        val newsPushRestInterfaceServiceContainer = services.get(NewsPushRestInterface::class.java)

        if (newsPushRestInterfaceServiceContainer != null) {
            val newsPushRestInterface = newsPushRestInterfaceServiceContainer.instance

            if (newsPushRestInterface != null) {
                val deregisterForNewsPush = newsPushRestInterface.deregisterForNewsPush(accountType, deviceId, appId)
                if (deregisterForNewsPush != null) {
                    return deregisterForNewsPush
                }
            }
        }

        reportMissingService(NewsPushRestInterface::class.java)
    }

}
