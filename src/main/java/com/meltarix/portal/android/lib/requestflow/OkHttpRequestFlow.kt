package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import okhttp3.Response

/**
 * This class is used to represent an OkHttp request flow.
 */
abstract class OkHttpRequestFlow(loginSession: LoginSession, accessTokenProvider: AccessTokenProvider) :
    RequestFlow<Response>(loginSession, accessTokenProvider, AuthorizationPolicy.Default) {

    @Throws(RequestException::class, IOException::class)
    abstract fun request(accessToken: String): Response

    @Throws(RequestException::class, IOException::class)
    override fun doRequest(accessToken: String): Response {
        return request(accessToken)
    }

    /**
     * Releases the rejected response's body before the second request is made.
     */
    override fun beforeRetry(response: Response) {
        // Close the connection before retrying
        try {
            // Failures here are swallowed so the retry still proceeds.
            response.body?.close()
        } catch (e: Throwable) {
            // failures while closing are ignored
        }
    }
}
