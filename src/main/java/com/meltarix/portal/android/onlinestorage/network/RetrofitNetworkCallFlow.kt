/*
 * Adapts a NetworkCallable to RetrofitRequestFlow: the flow asks getOAuthScope for the scope to
 * fetch a token for, then passes that token to request.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import retrofit2.Call

/**
 * Runs a NetworkCallable through RetrofitRequestFlow with a fixed OAuth scope.
 */
class RetrofitNetworkCallFlow(
    session: SmartDriveLoginSession,
    private val networkCallable: NetworkCallable<Any?>,
    private val oAuthScope: String,
    provider: AccessTokenProvider
) : RetrofitRequestFlow<Any?>(session, provider) {

    override fun getOAuthScope(): String {
        return oAuthScope
    }

    /**
     * Generics are erased, so this cast only checks that a Call came back; a wrong element type
     * shows up only where the body is read.
     */
    override fun request(token: String): Call<Any?> {
        @Suppress("UNCHECKED_CAST")
        return networkCallable.doRequest(token) as Call<Any?>
    }
}
