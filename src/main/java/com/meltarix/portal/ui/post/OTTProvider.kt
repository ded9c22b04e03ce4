package com.meltarix.portal.ui.post

import android.accounts.AccountManager
import android.app.Application

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.network.NoRedirectHttpClient
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

import dagger.Reusable

import okhttp3.OkHttpClient

@Reusable
class OTTProvider(
    private val application: Application,
    @NoRedirectHttpClient private val okHttpClient: OkHttpClient
) {

    /**
     * Suspends while the access token is fetched, then exchanges it for a one-time token.
     */
    suspend fun provideOneTimeToken(account: Account): String {
        // A fresh provider is built on each call, using the non-redirecting client.
        val provider = OneTimeTokenProvider(OttClient.of(okHttpClient))
        val accessToken = getAccessToken(account)
        // account.oTTLoginUrl must be set, otherwise this throws before any request is made.
        return provider.createOneTimeToken(
            OttRequest(
                accessToken = accessToken,
                context = "postalavise",
                loginUrl = account.oTTLoginUrl!!,
                brand = account.brand
            )
        )
    }

    private suspend fun getAccessToken(account: Account): String {
        val accountManager = AccountManager.get(application)
        return AccessTokenProvider.newInstance(accountManager, account.getAndroidAccount(application))
            .getOttAccessTokenAsync()
    }
}
