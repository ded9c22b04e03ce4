/*
 * Bundles the application context, the per-account NetworkCommunicatorProvider and the
 * OkHttpClient that EsimShopOfferCommunicator uses to build a communicator on each call.
 */
package com.meltarix.portal.android.mail.esim.data.network

import android.content.Context
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import okhttp3.OkHttpClient

internal class EsimShopOfferNetworkCommunicatorProvider(
    val applicationContext: Context,
    val networkCommunicatorProvider: NetworkCommunicatorProvider,
    val okHttpClient: OkHttpClient
)
