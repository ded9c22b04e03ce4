/*
 * Rewrites responses that declare gzip content-encoding with a zero content-length so that they
 * carry identity encoding instead; every other response passes through unchanged.
 */
package com.meltarix.portal.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal object FixContentEncodingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        if ("0" == response.header("content-length", null) &&
            "gzip" == response.header("content-encoding", null)
        ) {
            // insert a valid header and remove the invalid one
            val builder = response.newBuilder()
            // header() replaces the existing value, so the gzip header is dropped rather than
            // duplicated.
            builder.header("content-encoding", "identity")
            response = builder.build()
        }

        return response
    }
}
