/*
 * Fetches an OTT access token for an account on a background dispatcher, and exposes its HTTP
 * client so OttJumpUrlProvider can build OTT clients from it.
 */
package com.meltarix.portal.account.ottjump

import android.accounts.AccountManager
import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class AccountOttProvider(
    private val context: Context,
    internal val okHttpClient: OkHttpClient,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    suspend fun provideAccessToken(account: Account): String {
        return withContext(backgroundDispatcher) {
            // A new token provider is built on each call from the platform account manager and the
            // account's Android account.
            AccessTokenProvider(AccountManager.get(context), account.androidAccount, Dispatchers.IO)
                .getOttAccessTokenAsync("ott_interceptions")
        }
    }

}
