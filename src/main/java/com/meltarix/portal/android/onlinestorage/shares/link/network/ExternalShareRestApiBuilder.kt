package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import okhttp3.OkHttpClient

/**
 * What ExternalShareNetworkRequest builds its share service from: the context for the share host
 * and the graph's OkHttp client.
 */
class ExternalShareRestApiBuilder(
    val context: Context,
    private val okHttpClient: OkHttpClient
) {

    fun buildOkHttpClient(): OkHttpClient = okHttpClient
}
