/*
 * Adapts one object to two callback roles by casting the stored target. As an RxJava Consumer, it
 * casts each value to Throwable and passes it to a LogErrorConsumer. As a NetworkCallable, it
 * builds the confirmation-processes call for the given authorization.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.securityverification.network.rest.ClientConfirmationPromptRestInterface
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator

import io.reactivex.functions.Consumer

import retrofit2.Call

// target is a LogErrorConsumer when used as Consumer, a SecurityVerificationNetworkCommunicator when used as NetworkCallable
class ConfirmationProcessesRequest(
    private val target: Any
) : Consumer<Any>, NetworkCallable {

    override fun accept(value: Any) {
        (target as LogErrorConsumer).invoke(value as Throwable)
    }

    /**
     * Throws ServiceNotInitializedException, naming the REST interface, when the communicator has
     * no service yet, so a null Call is never returned.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<List<UnverifiedLoginObligationBody>> =
        (target as SecurityVerificationNetworkCommunicator).confirmationProcessesService?.getConfirmationProcesses(authorization)
            ?: throw ServiceNotInitializedException(ClientConfirmationPromptRestInterface::class.java)

}
