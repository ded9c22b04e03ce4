package com.meltarix.portal.authentication.authenticator

import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app installation's user agent id with every request of the authentication client.
 */
class UserAgentIdInterceptor(private val userAgentIdProvider: UserAgentIdProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER_USER_AGENT_ID, userAgentIdProvider.userAgentId).build())

    private companion object {
        const val HEADER_USER_AGENT_ID = "X-UI-USER-AGENT-ID"
    }
}
