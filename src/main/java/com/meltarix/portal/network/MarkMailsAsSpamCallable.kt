/*
 * Builds the request that marks the listed messages as spam through the mail REST service held by
 * the communicator, and returns the Call for the caller to run.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

class MarkMailsAsSpamCallable(
    private val communicator: MailCommunicator,
    private val messageIds: MutableList<String?>
) : NetworkCallable<Any> {
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailRetrofitRestInterface::class.java]?.instance
            ?.markMailsAsSpam(authorization, messageIds)
            ?: error(MailRetrofitRestInterface::class.java)
}
