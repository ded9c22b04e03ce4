package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface

import io.reactivex.functions.Consumer

import retrofit2.Call

// The target is a callback when used as a Consumer and the MailCommunicator when used as a NetworkCallable.
class ObfuscatedUserIdCallable(private val target: Any) : Consumer<Any>, NetworkCallable<Any> {
    /**
     * Works only when target is the callback; any target that is not a function fails this cast.
     */
    override fun accept(response: Any) = (target as (Any) -> Unit).invoke(response)

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        (target as MailCommunicator).services[UserIdObfuscationInterface::class.java]?.instance
            ?.getObfuscatedUserId(authorization)
            ?: error(UserIdObfuscationInterface::class.java)
}
