/*
 * Fetches a one-time-token URL. It runs the request's OkHttp call on the client's IO dispatcher
 * and returns the response's Location header rather than following it. The location is checked in
 * order against the fail, error and success URLs, and each failed check maps to its own
 * OttException subtype. The blocking variant wraps the suspend one for callers outside coroutines.
 */
package com.meltarix.portal.android.lib.ott

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

/**
 * Provides the OTT url for desired target
 */
class OneTimeTokenProvider(val client: OttClient) {

    @Throws(OttException::class)
    suspend fun provideOttUrlAsync(request: OttRequest): String {
        // Only IOException becomes OttIoError; other exceptions from the call propagate unchanged.
        val response = withContext(client.ioDispatcher) {
            try {
                client.okHttpClient.newCall(request.value).execute()
            } catch (e: IOException) {
                Timber.e(e, "Error while requesting OTT")
                throw OttIoError(cause = e)
            }
        }
        return response.use { r ->
            val locationHeader = r.header("Location", "")
            if (locationHeader.isNullOrEmpty()) {
                Timber.e("OTT request failed: header not provided")
                throw OttNoHeader("Header not provided")
            }
            if (request.failUrl?.let { fu -> locationHeader.startsWith(fu) } == true) {
                Timber.e("OTT request failed: failed")
                throw OttRequestFail()
            }
            if (request.errorUrl?.let { s -> locationHeader.startsWith(s) } == true) {
                Timber.e("OTT request failed: error")
                throw OttRequestError()
            }
            // Without a success url any remaining location is accepted
            val isLoginUrl = request.sharedLogin || request.successUrl?.let {
                locationHeader.startsWith(it)
            } ?: true
            if (!isLoginUrl) {
                throw OttInvalidSuccessUrl("Url doesn't matches to expected url")
            }
            locationHeader
        }
    }

    fun provideOttUrlBlocking(request: OttRequest): String = runBlocking { provideOttUrlAsync(request) }
}
