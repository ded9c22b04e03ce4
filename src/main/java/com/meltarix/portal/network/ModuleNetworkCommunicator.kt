package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable

import retrofit2.Response

/**
 * This abstract class has to be extended by modules that want to communicate with their backend.
 * Its network calls are channeled through the [MailCommunicator].
 * A [NetworkCallable] lets a module define the network call that is to be executed.
 */
abstract class ModuleNetworkCommunicator(
    protected val mailCommunicator: MailCommunicator,
    private val serviceScopeProvider: ServiceScopeProvider
) {

    /**
     * Builds the module's REST services from the PAC, if one is available.
     */
    @Throws(RequestException::class)
    abstract fun initService(context: Context)

    /**
     * Returns true once the module's REST service has been initialized by [initService].
     */
    abstract fun isCommunicatorReady(): Boolean

    /**
     * Runs the callable through the MailCommunicator with this module's service scope. It throws
     * RequestException when the communicator is not ready and no PAC can be obtained.
     */
    @Throws(RequestException::class)
    fun <T> executeNetworkCallable(callable: NetworkCallable<T>): Response<T> {
        if (!isCommunicatorReady()) {
            // Only a null PAC aborts here; with a non-null PAC the call proceeds.
            mailCommunicator.requestPAC() ?: throw RequestException("Communicator not ready maybe the restService is not initialized yet")
        }
        return mailCommunicator.executeNetworkCall(callable, serviceScopeProvider)
    }
}
