/*
 * Builds the Retrofit call that registers for suspicious-login push notifications with the body
 * held by this object. It uses the security push REST interface from the communicator's service
 * map and reports it missing otherwise.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import retrofit2.Call

internal class SuspiciousLoginPushRequest(
        private val communicator: MailCommunicator,
        private val body: SuspiciousLoginPushBody
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountType: String): Call<out Any> {
        val services = communicator.services
        val securityPushRestInterfaceServiceContainer = services[SecurityPushRestInterface::class.java]

        // let is inline, so "return it" leaves doRequest itself. If the container, instance or
        // call is null, the chain yields nothing and control reaches the report below.
        securityPushRestInterfaceServiceContainer?.let { container ->
            container.instance?.let { securityPushRestInterface ->
                securityPushRestInterface.registerSuspiciousLoginPush(accountType, body)?.let {
                    return it
                }
            }
        }

        reportMissingService(SecurityPushRestInterface::class.java)
    }
}
