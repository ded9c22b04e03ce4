/*
 * Performs one blocking GET request for a tracking URI through a newly built OkHttp client. The
 * client reads cookies from, and stores cookies into, the persistent cookie store. The method
 * returns the response body.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import timber.log.Timber

class TrackingSender {

    @Throws(IOException::class)
    fun send(httpClientProvider: HttpClientProvider, requestBuilderProvider: Provider<Request.Builder>, cookieStore: PersistentCookieStore, realUrl: URI): ResponseBody? {
        cookieStore.useCookies = true
        // A new client is built for each call, with 30-second connect, write and read timeouts. It
        // follows redirects and accepts every cookie.
        val client = OkHttpClient.Builder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .followRedirects(true)
            .cookieJar(JavaNetCookieJar(CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)))
            .build()


        val builder = requestBuilderProvider.get()
        builder.url(realUrl.toURL())
        // Uses "Android" when the system property is unset, so checkNotNull does not throw.
        val userAgent = System.getProperty("http.agent", "Android")
        builder.header("User-Agent", checkNotNull(userAgent))
        // Formats the default locale as a language tag; for example, en_US becomes en-us.
        val locale = Locale.getDefault()?.toString()?.lowercase(Locale.getDefault())?.replace("_", "-")
        if (locale != null) {
            builder.header("Accept-Language", locale)
        }
        val httpcall = client.newCall(builder.build())
        // Blocks the calling thread and throws IOException on network failure. HTTP error codes do
        // not throw; they are only logged.
        val resp = httpcall.execute()
        Timber.d("trackCustomUrl: response is ${resp.isSuccessful} code = ${resp.code} for url $realUrl")

        // The body is returned still open. Under OkHttp's rules, the caller must close it to
        // release the connection.
        return resp.body
    }
}
