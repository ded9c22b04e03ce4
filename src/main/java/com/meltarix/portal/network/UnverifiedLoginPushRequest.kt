/*
 * Builds the Retrofit call that registers for unverified-login obligation push notifications,
 * using the security push REST interface from the communicator's service map. It follows
 * SuspiciousLoginPushRequest step for step but calls registerUnverifiedLoginPush with its own body
 * type.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import retrofit2.Call

internal class UnverifiedLoginPushRequest(
        private val communicator: MailCommunicator,
        private val body: UnverifiedLoginObligationPushBody
) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountType: String): Call<out Any> {
        val services = communicator.services
        val securityPushRestInterfaceServiceContainer = services[SecurityPushRestInterface::class.java]

        // The inline let chain returns the call straight from doRequest, and any null link falls
        // through to the report below.
        securityPushRestInterfaceServiceContainer?.let { container ->
            container.instance?.let { securityPushRestInterface ->
                securityPushRestInterface.registerUnverifiedLoginPush(accountType, body)?.let {
                    return it
                }
            }
        }

        reportMissingService(SecurityPushRestInterface::class.java)
    }

}
