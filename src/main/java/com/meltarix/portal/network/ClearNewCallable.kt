/*
 * Builds a clearNew request for one folder: doRequest gets the mail REST service from the
 * communicator's services map and returns its Call, which doRequest itself does not run.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

class ClearNewCallable(
    private val communicator: MailCommunicator,
    private val folderId: String
) : NetworkCallable<Any> {
    /**
     * The third argument is always false. If the service has no entry or its instance is null, the
     * call falls to error(...) with the interface class.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailRetrofitRestInterface::class.java]?.instance
            ?.clearNew(authorization, folderId, false)
            ?: error(MailRetrofitRestInterface::class.java)
}
