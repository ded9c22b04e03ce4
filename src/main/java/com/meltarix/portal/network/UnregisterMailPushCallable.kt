/*
 * Builds the unregister request for one push token through MailPushRestInterface, looked up in the
 * communicator's services map. doRequest returns the Call without running it.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailPushRestInterface

import retrofit2.Call

class UnregisterMailPushCallable(
    private val communicator: MailCommunicator,
    private val pushToken: String
) : NetworkCallable<Any> {
    /**
     * Works the same way as UnregisterSecurityPushCallable except for the interface class used as
     * the lookup key.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailPushRestInterface::class.java]?.instance
            ?.unregisterPush(authorization, pushToken)
            ?: error(MailPushRestInterface::class.java)
}
