/*
 * Adapts a response-producing function and a fixed OAuth scope to OkHttpRequestFlow. getOAuthScope
 * returns the constructor scope, and request passes its string argument straight to the supplied
 * function, whose Response is returned unchanged.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow

import okhttp3.Response

internal class NetworkCommunicatorExecuteCallFlow(
    private val scope:String,
    private val requestCall: (String) -> Response,
     mobileContextSession: MobileContextLoginSession,
     accessTokenProvider: AccessTokenProvider
) : OkHttpRequestFlow(mobileContextSession, accessTokenProvider) {

    override fun getOAuthScope(): String {
        return scope
    }

    override fun request(url: String): Response {
        return requestCall(url)
    }

}
