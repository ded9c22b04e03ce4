/*
 * Bundles the dependencies used to build per-account user info communicators. It also holds the
 * account-to-communicator map that UserInfoCommunicator fills on first use.
 */
package com.meltarix.portal.android.mail.userinfo.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

class UserInfoNetworkCommunicatorProvider(
    val networkCommunicatorProvider: NetworkCommunicatorProvider,
    val okHttpClient: OkHttpClient,
    val applicationContext: Context,
    val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * A ConcurrentHashMap keeps individual lookups and inserts from several coroutines consistent.
     */
    val accountsToUserInfoNetworkCommunicator = ConcurrentHashMap<AccountId, UserInfoNetworkCommunicator>()
}
