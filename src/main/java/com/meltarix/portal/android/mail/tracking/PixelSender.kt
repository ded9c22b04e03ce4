/*
 * Fires a tracking pixel as one HTTP GET. It adds a t parameter with the current time and sends
 * User-Agent and Accept-Language headers. The outcome comes back as SEND, RETRY or FAILURE so a
 * caller can decide whether to resend. Time comes from TimeRetriever, so tests can fix the t
 * value.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.TimeRetriever

import java.io.IOException
import java.util.Locale

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

@TrackingScope
class PixelSender(
    private val okHttpClient: OkHttpClient,
    private val timeRetriever: TimeRetriever
) {

    fun sendPixel(url: String): PixelSendResult {
        val currentTime = timeRetriever.getCurrentTimeMillis()
        // For example, a current time of 1700000000000 turns url into url?t=1700000000000,
        // or appends &t=1700000000000 when url already has a query.
        val separator = if (url.contains('?')) "&" else "?"
        val urlWithTime = "${url}${separator}t=${currentTime}"
        Timber.d("sendPixelBatch: %s", urlWithTime)

        // The "Android" default covers a missing http.agent property. The elvis operator only
        // guards the nullable platform type.
        val userAgent = System.getProperty("http.agent", "Android") ?: ""
        // For example, Locale en_US gives "en_US", which is lowercased to "en_us" and then becomes
        // "en-us" below.
        val currentLocale: String = Locale.getDefault().toString().lowercase(Locale.getDefault())
        val acceptLanguage = currentLocale.replace("_", "-")

        var result = PixelSendResult.RETRY // retry unless successful or unrecoverable exception
        val builder = Request.Builder()
            .url(urlWithTime)
            .addHeader("User-Agent", userAgent)
            .addHeader("Accept-Language", acceptLanguage)

        // IOException is caught before the general Exception, so network errors return RETRY while
        // any other exception from the call returns FAILURE.
        try {
            // use closes the response. A non-successful status leaves result at RETRY.
            okHttpClient.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) {
                    result = PixelSendResult.SEND
                    Timber.d("Send successful: %s - %s", response.request.url, response.code)
                } else {
                    Timber.w("Send failed: %s - %s", response.request.url, response.code)
                }
            }
        } catch (e: IOException) {
            // Network risk (may succeed after re-try)
            return PixelSendResult.RETRY
        } catch (e: Exception) {
            // Unknown risk (drop it)
            return PixelSendResult.FAILURE
        }
        return result
    }
}
