/*
 * Bundles an OkHttpClient with the dispatcher that OTT calls run on. The factory accepts a client
 * only if it has a RequestsInterceptor and does not follow redirects; otherwise it logs and throws
 * IllegalArgumentException. The redirect rule keeps the Location header readable by the token
 * provider.
 */
package com.meltarix.portal.android.lib.ott

import com.meltarix.portal.android.lib.rest.RequestsInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import timber.log.Timber

class OttClient(
    val okHttpClient: OkHttpClient,
    val ioDispatcher: CoroutineDispatcher,
) {


    companion object {
        @Throws(IllegalArgumentException::class)
        fun of(client: OkHttpClient, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): OttClient {
            // The interceptor check runs first, so a client failing both rules reports the missing
            // interceptor.
            return if (client.interceptors.any { it is RequestsInterceptor }) {
                if (!client.followRedirects) {
                    OttClient(client, ioDispatcher)
                } else {
                    Timber.e("OkHttpClient followRedirects param not set to false.")
                    throw IllegalArgumentException("Please provide client with followRedirects param set to false")
                }
            } else {
                Timber.e("OkHttpClient not contains RequestInterceptor.")
                throw IllegalArgumentException("Please provide client that contains RequestInterceptor")
            }
        }
    }
}
