/*
 * Builds the unregister request for one push token against SecurityPushRestInterface, found
 * through the communicator's services map, and returns the Call without running it.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import retrofit2.Call

class UnregisterSecurityPushCallable(
    private val communicator: MailCommunicator,
    private val pushToken: String
) : NetworkCallable<Any> {
    /**
     * The lookup key is the security interface class, so a communicator that has not registered it
     * falls to error(...).
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[SecurityPushRestInterface::class.java]?.instance
            ?.unregisterPush(authorization, pushToken)
            ?: error(SecurityPushRestInterface::class.java)
}
