/*
 * Measures each outgoing OkHttp call and reports it to AppMon when the server answers with a 5xx
 * status. The stat key is the host plus the URL path, with segments holding mail addresses,
 * numeric ids or MF8 ids removed and any jsessionid stripped, so calls to the same endpoint share
 * one event name. Requests to hosts in HOST_BLACKLIST still go through but are neither logged nor
 * reported.
 */
package com.meltarix.portal.network.interceptor

import android.text.TextUtils
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.appmon.MailAppMonProxy
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Hosts whose calls are never logged or reported; each entry is matched exactly against the
 * request host.
 */
private val HOST_BLACKLIST = listOf(
    "android-appmon.ui-portal.com"
)

internal class AppMonNetworkInterceptor(val appMonProxy: MailAppMonProxy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val pathSegments = request.url.encodedPathSegments
        // leave out segments with mail addresses, numeric ids or MF8 ids
        val urlPath = pathSegments.filter { it.contains("@").not() && !TextUtils.isDigitsOnly(it) && !it.startsWith("MF8") }

        val path = urlPath.joinToString("/")
        val value = Pattern.compile(";jsessionid=([A-Z0-9a-z-])+").matcher(path).replaceAll("")
        // Example: segments mail, 123 and inbox on host example.com give example.com/mail/inbox.
        val hostForStat = request.url.host + "/" + value

        val response = chain.proceed(request)
        val endTimeMillis = System.currentTimeMillis()
        val status = response.code

        val responeTime = endTimeMillis - response.sentRequestAtMillis

        if (HOST_BLACKLIST.contains(request.url.host)) {
            return response
        }

        Timber.v("Request to %s took %s ms and the response code was %s", hostForStat, responeTime, status)

        if (status >= 500) {
            Timber.v("Send to AppMon")
            val event =
                AppMonEvent.Monitoring(
                    event = MonitoringEventName(hostForStat),
                    extraProperties = mapOf(
                        "responseCode" to status.toString(),
                        "responseTime" to responeTime.toString()
                    )
                )
            appMonProxy.sendEvent(event)
        }

        return response
    }
}
