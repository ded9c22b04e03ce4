package com.meltarix.portal.network.interceptor

import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.manager.TrafficControlProviderNoOpCallback
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Records the server's traffic control answers: a 429 response of a mail header or body request
 * adds its Retry-After period (seconds) to the waiting duration of that request type.
 */
class TrafficControlInterceptor(
    private val trafficControlProvider: TrafficControlProvider,
    private val appMonProxy: MailAppMonProxy
) : Interceptor {

    enum class RequestType {
        MAIL_HEADERS,
        MAIL_BODY,
        TRACKING2
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val requestType = requestTypeOf(request)
        if (requestType != null && response.code == HTTP_TOO_MANY_REQUESTS) {
            appMonProxy.sendEvent(AppMonEvents.BURST_TRAFFIC_CONTROL_RESPONSE)
            val waitingMillis = (response.header("Retry-After")?.toLongOrNull() ?: 0L) * 1000L
            trafficControlProvider.adjustWaitingIfNeeded(requestType, waitingMillis, TrafficControlProviderNoOpCallback())
        }
        return response
    }

    /**
     * Mail requests under traffic control carry the traffic control key header; body requests
     * address a mail's Body.
     */
    private fun requestTypeOf(request: Request): RequestType? = when {
        request.header(TRAFFIC_CONTROL_KEY_HEADER) == null -> null
        request.url.encodedPath.endsWith("/Body") -> RequestType.MAIL_BODY
        else -> RequestType.MAIL_HEADERS
    }

    private companion object {
        const val TRAFFIC_CONTROL_KEY_HEADER = "MAIL_TRAFFIC_CONTROL-KEY"
        const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
