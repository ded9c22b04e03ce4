package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.TracoInterface

import io.reactivex.functions.Consumer

import retrofit2.Call

// The target is a callback when used as a Consumer and the MailCommunicator when used as a NetworkCallable.
class NextForcedLayerCallable(private val target: Any) : Consumer<Any>, NetworkCallable<Any> {
    /**
     * Works only when target is the callback; any target that is not a function fails this cast.
     */
    override fun accept(response: Any) = (target as (Any) -> Unit).invoke(response)

    /**
     * Needs target to be the MailCommunicator. A missing service, null instance or null call all
     * reach error with TracoInterface.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        (target as MailCommunicator).services[TracoInterface::class.java]?.instance
            ?.getNextForcedLayer(authorization)
            ?: error(TracoInterface::class.java)
}
