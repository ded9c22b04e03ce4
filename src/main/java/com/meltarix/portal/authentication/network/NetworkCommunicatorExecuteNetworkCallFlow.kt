package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow

import java.io.IOException

import org.json.JSONException

import retrofit2.Call

/**
 * Adapts a ModuleNetworkCallable and a fixed OAuth scope to RetrofitRequestFlow, with an untyped
 * Any response body.
 */
class NetworkCommunicatorExecuteNetworkCallFlow(
    private val networkCallable: ModuleNetworkCallable,
    private val scope:String,
     mobileContextSession: MobileContextLoginSession,
     accessTokenProvider: AccessTokenProvider
) : RetrofitRequestFlow<Any>(mobileContextSession, accessTokenProvider) {

    override fun getOAuthScope(): String {
        return scope
    }

    /**
     * Exceptions from the callable are passed through unchanged to the surrounding flow.
     */
    @Throws(RequestException::class, IOException::class, JSONException::class)
    override fun request(url: String): Call<Any> {
        return networkCallable.doRequest(url)
    }

}
