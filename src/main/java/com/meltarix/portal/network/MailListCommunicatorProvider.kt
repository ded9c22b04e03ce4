/*
 * Holds the context, the lazy NetworkCommunicatorProvider, the shared OkHttp client and a
 * concurrent per-account map of MailListNetworkCommunicator instances.
 */
package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class MailListCommunicatorProvider(
    val applicationContext: Context,
    val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    val okHttpClient: OkHttpClient
) {

    val accountsToMailListNetworkCommunicator = ConcurrentHashMap<AccountId, MailListNetworkCommunicator>()
}
