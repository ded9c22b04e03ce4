package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.network.SessionController

import okhttp3.OkHttpClient
import retrofit2.Response

class ObfuscatedIapUserIdNetworkExecutor(
    val context: Context,
    val okHttpClient: OkHttpClient,
    private val sessionController: SessionController?,
) {
    /**
     * Asks the obfuscation service for the account's obfuscated IAP user id, with a token of the
     * account's own login session.
     */
    fun requestObfuscatedUserId(account: OnlineStorageAccount): Response<UserIdObfuscationResponse>? {
        val session = account.smartDriveCommunicator.loginSession
        return ObfuscatedUserIdRequestFlow(session, this, session.accessTokenProvider).execute()
    }
}
