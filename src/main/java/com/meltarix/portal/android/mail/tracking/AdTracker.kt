/*
 * Sends an ad tracking request to a URL through TrackingSender. It passes along the injected HTTP
 * client provider, request builder and persistent cookie store, and logs the response or failure
 * with Timber. URL checking is handled by URLUtilWrapper, so the rules for which URLs are sent
 * live there.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.lib.tracking.HttpClientProvider
import com.meltarix.portal.android.lib.tracking.PersistentCookieStore
import com.meltarix.portal.android.lib.tracking.TrackingSender

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

import okhttp3.Request

import timber.log.Timber

class AdTracker(
    private val httpClientProvider: HttpClientProvider,
    private val requestBuilder: Request.Builder,
    private val cookieStore: PersistentCookieStore,
    private val trackingSender: TrackingSender,
    private val urlUtilWrapper: URLUtilWrapper
) {

    fun send(url: String?) {

        // IOException and URISyntaxException from URI(url) are logged here. Others reach the
        // caller.
        try {
            // Only URLs that urlUtilWrapper accepts reach URI(url) and the network. Rejected ones,
            // including null if the wrapper rejects it, are just logged.
            if (urlUtilWrapper.isValidUrl(url)) {
                // The same requestBuilder instance is passed on every send call, so any state it
                // holds carries over between requests.
                val response = trackingSender.send(
                    httpClientProvider,
                    requestBuilder,
                    cookieStore,
                    URI(url)
                )
                Timber.i("AdTracker: success $response")
            } else {
                Timber.i("AdTracker: url is null or invalid: $url")
            }
        } catch (e: IOException) {
            Timber.e(e, "AdTracker failed: ")
        } catch (e: URISyntaxException) {
            Timber.e(e, "AdTracker failed: ")
        }
    }
}
