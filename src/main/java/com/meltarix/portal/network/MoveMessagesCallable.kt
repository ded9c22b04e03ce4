/*
 * Builds a move request from a ready MoveMailsBody: doRequest finds the mail REST service in the
 * communicator's services map and passes it the authorization and the body.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.network.requests.MoveMailsBody

import retrofit2.Call

class MoveMessagesCallable(
    private val communicator: MailCommunicator,
    private val body: MoveMailsBody
) : NetworkCallable<Any> {
    /**
     * Returns the Call without running it. A missing service or null instance falls to error(...).
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailRetrofitRestInterface::class.java]?.instance
            ?.moveMessages(authorization, body)
            ?: error(MailRetrofitRestInterface::class.java)
}
