/*
 * Wraps one event batch as a NetworkCallable that sends it through the communicator's tracking2
 * service once an OAuth token is supplied.
 */
package com.meltarix.portal.network.modulecommunicators

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import retrofit2.Call

internal class Tracking2EventsCallable(
    private val communicator: Tracking2Communicator,
    private val batch: AppEventBatchRepresentationV1
) : NetworkCallable<Any?> {

    override fun doRequest(oAuthToken: String): Call<out Any?> {
        // tracking2Service is read at call time, so a service built after this callable was
        // created is still used.
        return communicator.tracking2Service?.sendEvents(
            mailBody = batch,
            transferTimestamp = (System.currentTimeMillis() / 1000.0).toBigDecimal(),
            accessToken = oAuthToken
        )
            ?: throw ServiceNotInitializedException(Tracking2RestInterface::class.java)
    }
}
