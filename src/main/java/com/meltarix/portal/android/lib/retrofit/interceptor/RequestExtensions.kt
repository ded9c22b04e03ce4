package com.meltarix.portal.android.lib.retrofit.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Scheme, host and port come from baseUrl; path, query and fragment stay from this url.
 */
internal fun HttpUrl.mergeWith(baseUrl: String): HttpUrl {
    val toMergeFrom = baseUrl.toHttpUrl()
    return newBuilder().apply {
        scheme(toMergeFrom.scheme)
        host(toMergeFrom.host)
        port(toMergeFrom.port)

        // Clear any user info carried by the original url
        username("")
    }.build()
}
