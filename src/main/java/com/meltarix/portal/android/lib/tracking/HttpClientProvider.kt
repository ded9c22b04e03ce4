/*
 * Builds OkHttp clients whose cookies are read from and stored in a PersistentCookieStore through
 * a java.net CookieManager that accepts every cookie.
 */
package com.meltarix.portal.android.lib.tracking

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

class HttpClientProvider {

    /**
     * A new client is built on each call, with 30-second connect, write and read timeouts.
     * Redirects are not followed, so a 3xx response comes back as is.
     */
    fun provide(cookieStore: PersistentCookieStore): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .followRedirects(false)
                .cookieJar(JavaNetCookieJar(CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)))
                .build()
    }
}
