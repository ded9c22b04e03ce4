/*
 * Builds the permissions request for one account through PermissionsRestInterface from the
 * communicator's services map, and returns the Call without running it.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.PermissionsRestInterface

import retrofit2.Call

class PermissionsForAccountCallable(
    private val communicator: MailCommunicator,
    private val accountId: String
) : NetworkCallable<Any> {
    /**
     * If the map has no entry or the instance is null, the call falls to error(...) with the
     * interface class.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[PermissionsRestInterface::class.java]?.instance
            ?.getPermissionsForAccount(authorization, accountId)
            ?: error(PermissionsRestInterface::class.java)
}
