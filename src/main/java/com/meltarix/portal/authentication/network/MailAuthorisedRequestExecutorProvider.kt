/*
 * Adapts the network communicator for one mail address to the AuthorisedRequestExecutor interface.
 * It forwards token-bearing calls and exposes the PAC parts the communicator holds.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutor
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutorProvider
import com.meltarix.portal.android.lib.rest.PacExposer
import okhttp3.Response

internal class MailAuthorisedRequestExecutorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider
) : AuthorisedRequestExecutorProvider {

    override fun provide(mailAddress: String): AuthorisedRequestExecutor {
        // The communicator is looked up once per provide call and captured by the returned object,
        // so every later call on that executor uses this address.
        val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(mailAddress)

        return object : AuthorisedRequestExecutor {
            override fun executeCall(oAuthScope: String, callWithToken: (String) -> Response): Response =
                networkCommunicator.executeCall(
                    oAuthScope,
                    callWithToken
                )
            // Both getters call requestPAC on every invocation and return null when it yields no
            // PAC data.
            override fun getPacsExposer(): PacExposer? =
                networkCommunicator.requestPAC()?.pacExposer

            override fun getScopeResolver(): ScopeResolver? =
                networkCommunicator.requestPAC()?.scopeResolver
        }
    }
}
