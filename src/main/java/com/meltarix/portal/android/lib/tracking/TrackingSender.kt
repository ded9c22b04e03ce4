/*
 * Runs one blocking HTTP request to a tracking URL. It turns cookies on in the store, gets a
 * client from HttpClientProvider, fills the caller's reused Request.Builder with the URL,
 * User-Agent and Accept-Language, and executes the call. An IOException from execute reaches the
 * caller.
 */
package com.meltarix.portal.android.lib.tracking

import java.io.IOException
import java.net.URI
import java.util.Locale

import okhttp3.Request
import okhttp3.ResponseBody

import timber.log.Timber

class TrackingSender {

    @Throws(IOException::class)
    fun send(
            httpClientProvider: HttpClientProvider,
            requestBuilder: Request.Builder,
            cookieStore: PersistentCookieStore,
            url: URI
    ): ResponseBody? {

        cookieStore.setUseCookies(true)

        val client = httpClientProvider.provide(cookieStore)

        requestBuilder.url(url.toURL())
        // Uses the JVM http.agent property, or Android when that property is unset.
        val userAgent = System.getProperty("http.agent", "Android")
        requestBuilder.header("User-Agent", userAgent)
        // A default locale of en_US gives "en_us" here and "en-us" in the header. header()
        // replaces any value left on the shared builder by an earlier send.
        val langCode = Locale.getDefault().toString().lowercase(Locale.getDefault())
        requestBuilder.header("Accept-Language", langCode.replace("_", "-"))
        Timber.d("trackCustomUrl: executing url sending")
        val response = client.newCall(requestBuilder.build()).execute()
        val body = response.body
        Timber.d("trackCustomUrl: sending url $url and response is ${body?.string()}")

        return body
    }
}
