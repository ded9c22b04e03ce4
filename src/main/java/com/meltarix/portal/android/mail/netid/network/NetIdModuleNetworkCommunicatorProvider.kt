/*
 * Caches one NetId communicator per AccountId. Each is built on that account's general network
 * communicator and the shared HTTP client.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

internal class NetIdModuleNetworkCommunicatorProvider(
    private val applicationContext: Context,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient
) {

    private val accountsToModuleCommunicator: ConcurrentHashMap<AccountId, NetIdModuleNetworkCommunicator> =
        ConcurrentHashMap()

    fun getNetIdModuleNetworkCommunicator(accountId: AccountId): NetIdModuleNetworkCommunicator =
        accountsToModuleCommunicator.computeIfAbsent(accountId) {
            NetIdModuleNetworkCommunicator(
                applicationContext,
                networkCommunicatorProvider.getNetworkCommunicator(accountId),
                okHttpClient
            )
        }
}
