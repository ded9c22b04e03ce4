package com.meltarix.portal.android.mail.emig.network

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONArray

import timber.log.Timber

/**
 * Downloads the trusted-domains list: a JSON array of domain names.
 */
class DomainFetcher(
    private val trustedDomainUriProvider: TrustedDomainUriProvider,
    private val okHttpClient: OkHttpClient,
) {
    /**
     * The domains in lower case, or null when the list could not be had.
     */
    fun fetchTrustedDomains(): List<String>? {
        return try {
            val uri = trustedDomainUriProvider.getTrustedDomainsUri() ?: return null
            okHttpClient.newCall(Request.Builder().url(uri).get().build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.w("Trusted domains request failed with %d", response.code)
                    return null
                }
                val array = JSONArray(response.body?.string().orEmpty())
                List(array.length()) { array.getString(it).trim().lowercase() }.filter { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            Timber.w(e, "Could not fetch the trusted domains")
            null
        }
    }
}
