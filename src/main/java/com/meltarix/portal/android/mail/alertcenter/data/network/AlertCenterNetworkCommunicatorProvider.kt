/*
 * Hands out one alert center communicator per account. The first request for an account creates it
 * from that account's base network communicator and the shared OkHttpClient, and later requests
 * reuse it from a concurrent map.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

/**
 * Provider of [AlertCenterNetworkCommunicator]
 */
internal class AlertCenterNetworkCommunicatorProvider(
    private val applicationContext: Context,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient
) {
    /**
     * On a cache miss, apply stores the new instance after it is built. If getNetworkCommunicator
     * throws, nothing is stored and the exception reaches the caller.
     */
    private val accountsToAlertCenterNetworkCommunicator = ConcurrentHashMap<AccountId, AlertCenterNetworkCommunicator>()

    /**
     * get [AlertCenterNetworkCommunicator] from map of existing communicators
     */
    @Throws(AccountUnavailableException::class, RequestException::class)
    fun getAlertCenterNetworkCommunicator(accountId: AccountId): AlertCenterNetworkCommunicator =
        accountsToAlertCenterNetworkCommunicator[accountId] ?: networkCommunicatorProvider.getNetworkCommunicator(accountId)
            .let { AlertCenterNetworkCommunicatorImpl(applicationContext, it, okHttpClient) }
            .apply { accountsToAlertCenterNetworkCommunicator[accountId] = this }
}
