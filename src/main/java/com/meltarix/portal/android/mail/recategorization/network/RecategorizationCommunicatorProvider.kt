/*
 * Holds what RecategorizationCommand needs to build per-account communicators, plus a
 * ConcurrentHashMap from AccountId to the communicator already created for that account, so its
 * Retrofit setup is reused across calls.
 */
package com.meltarix.portal.android.mail.recategorization.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class RecategorizationCommunicatorProvider(
    val applicationContext: Context,
    val networkCommunicatorProvider: NetworkCommunicatorProvider,
    val okHttpClient: OkHttpClient
) {
    val accountsToRecategorizationNetworkCommunicator =
        ConcurrentHashMap<AccountId, RecategorizationNetworkCommunicator>()
}
