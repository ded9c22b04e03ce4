/*
 * Compresses outgoing OkHttp request bodies with gzip before they are sent. intercept passes a
 * request through unchanged when it has no body or already carries a Content-Encoding header.
 * Otherwise it sets that header to gzip and swaps the body for a wrapper built by gzip, which
 * keeps the original content type and streams the original bytes through a GzipSink.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.body == null ||
            originalRequest.header("Content-Encoding") != null
        ) {
            // Skipping requests that already declare an encoding keeps a body from being
            // compressed twice.
            return chain.proceed(originalRequest)
        }

        val compressedRequest: Request = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, gzip(originalRequest.body!!))
            .build()

        return chain.proceed(compressedRequest)
    }

    private fun gzip(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? {
            return body.contentType()
        }

        // The compressed size is not known in advance
        override fun contentLength(): Long {
            return -1
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink)
            // Closing the buffered sink through use finishes the gzip stream, so the trailer is
            // written before the request ends.
            gzipSink.buffer().use { bufferedSink ->
                body.writeTo(bufferedSink)
            }
        }
    }
}
