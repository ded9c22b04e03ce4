/*
 * Holds the shared context, NetworkCommunicatorProvider and OkHttpClient used to build
 * communicators. Its concurrent map caches one communicator per AccountId, filled lazily by
 * UppNativeCommunicator.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class UppNativeNetworkCommunicatorProvider(
    val applicationContext: Context,
    val networkCommunicatorProvider: NetworkCommunicatorProvider,
    val okHttpClient: OkHttpClient,
) {
    val accountsToCommunicator =
        ConcurrentHashMap<AccountId, UppNativeNetworkCommunicator>()
}
