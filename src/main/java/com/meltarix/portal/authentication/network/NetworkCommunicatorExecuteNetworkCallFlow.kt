/*
 * Supplies RetrofitRequestFlow with its two hooks. getOAuthScope returns the scope fixed at
 * construction, and request hands its string argument to the NetworkCallable.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow

import java.io.IOException

import org.json.JSONException

import retrofit2.Call

/**
 * Adapts a NetworkCallable and a fixed OAuth scope to RetrofitRequestFlow.
 */
internal class NetworkCommunicatorExecuteNetworkCallFlow<T>(
    private val networkCallable: NetworkCallable<T>,
    private val scope:String,
     mobileContextSession: MobileContextLoginSession,
     accessTokenProvider: AccessTokenProvider
) : RetrofitRequestFlow<T>(mobileContextSession, accessTokenProvider) {

    override fun getOAuthScope(): String {
        return scope
    }

    @Throws(RequestException::class, IOException::class, JSONException::class)
    @Suppress("UNCHECKED_CAST")
    override fun request(url: String): Call<T> {
        // Because T is erased, this cast checks at run time only that the result is a Call, and
        // the suppression silences the compiler's unchecked warning.
        return networkCallable.doRequest(url) as Call<T>
    }

}
