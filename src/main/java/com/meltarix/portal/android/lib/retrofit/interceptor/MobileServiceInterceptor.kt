/*
 * Turns requests whose host matches a MobileService id, ignoring case, into authorised calls; all
 * other requests pass through unchanged. For a match, the X-ACCOUNT-ID header selects an executor.
 * Its PacExposer gives the real base URL, and together with its ScopeResolver it gives the OAuth
 * scope. The executor then supplies a token, and the request is sent with the merged URL and the
 * token in Authorization. The account header is removed first.
 */
package com.meltarix.portal.android.lib.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MobileServiceInterceptor(
    private val authorisedRequestExecutorProvider: AuthorisedRequestExecutorProvider
) : Interceptor {

    companion object {
        internal const val HEADER_ACCOUNT_ID = "X-ACCOUNT-ID"
        private const val AUTH_TOKEN_HEADER_KEY = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestedUrlHost = request.url.host

        val mobileService = MobileService.entries.firstOrNull {
            it.id.equals(requestedUrlHost, true)
        } ?: return chain.proceed(request)

        try {
            val accountId = request.headers[HEADER_ACCOUNT_ID]
            require(!accountId.isNullOrBlank()) { "Account id header is not added!" }
            val authorizedRequestExecutor = authorisedRequestExecutorProvider.provide(accountId)
            val pacsExposer = authorizedRequestExecutor.getPacsExposer()
                ?: throw IllegalArgumentException("Request not possible, mobile context was null!")
            val scopeResolver = authorizedRequestExecutor.getScopeResolver()
                ?: throw IllegalArgumentException("Request not possible, scope resolver was null!")

            val baseUrl = mobileService.getBaseUrl(pacsExposer)
            // Only scheme, host and port change; the request's own path and query stay as they
            // are.
            val correctUrl = request.url.mergeWith(baseUrl)

            return authorizedRequestExecutor.executeCall(
                mobileService.getOAuthScope(scopeResolver, pacsExposer)
            ) { authToken ->
                val updatedRequest = chain.request().newBuilder().apply {
                    url(correctUrl)
                    removeHeader(HEADER_ACCOUNT_ID)
                    addHeader(AUTH_TOKEN_HEADER_KEY, authToken)
                }.build()

                chain.proceed(updatedRequest)
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw IOException("Interceptor chain processing error", e)
        }
    }
}
