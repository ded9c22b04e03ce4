/*
 * Wraps a NetworkCallable so that the last Call it created can be reached and cancelled from
 * another thread.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import retrofit2.Call
import java.util.concurrent.atomic.AtomicReference

internal class CancellableNetworkCall<T>(
    private val callable: NetworkCallable<T>
) : NetworkCallable<T> {

    /**
     * Holds only the most recent Call, since each doRequest overwrites it; it stays null until the
     * first request is made.
     */
    val currentCall = AtomicReference<Call<out T>>()

    override fun doRequest(url: String): Call<out T> {
        return callable.doRequest(url).also {
            currentCall.set(it)
        }
    }
}
