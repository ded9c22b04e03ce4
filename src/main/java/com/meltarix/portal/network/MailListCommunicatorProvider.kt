package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class MailListCommunicatorProvider(
    private val applicationContext: Context,
    private val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    private val okHttpClient: OkHttpClient
) {

    /**
     * One MailListNetworkCommunicator per AccountId, held in a map that allows concurrent access.
     */
    private val accountsToMailListNetworkCommunicator = ConcurrentHashMap<AccountId, MailListNetworkCommunicator>()
}
