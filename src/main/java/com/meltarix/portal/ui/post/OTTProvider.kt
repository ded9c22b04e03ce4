/*
 * Obtains a one-time token for an account. An access token is read through the Android
 * AccountManager on the IO dispatcher. It is sent with a fixed service id and the account's login
 * URL and brand through an OTT client built on the injected OkHttpClient. The token is then taken
 * from the query of the URL that comes back.
 */
package com.meltarix.portal.ui.post

import android.accounts.AccountManager
import android.app.Application
import android.net.Uri

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.network.NoRedirectHttpClient
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttError
import com.meltarix.portal.android.lib.ott.OttInvalidSuccessUrl
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

import dagger.Reusable

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

@Reusable
class OTTProvider(
    private val application: Application,
    @NoRedirectHttpClient private val okHttpClient: OkHttpClient
) {

    /**
     * Suspends until both the access token and the OTT URL are fetched. A new provider and client
     * wrapper are created on every call.
     */
    suspend fun provideOneTimeToken(account: Account): String {
        val provider = OneTimeTokenProvider(OttClient.of(okHttpClient))
        val accessToken = getAccessToken(account)
        // account.oTTLoginUrl!! throws when the account has no login URL, after the access token
        // has already been fetched.
        val url = provider.provideOttUrlAsync(
            OttRequest(
                accessToken = accessToken,
                serviceId = "postalavise",
                loginUrl = account.oTTLoginUrl!!,
                brand = account.brand
            )
        )
        // The one-time token is the "ott" query value of the returned URL.
        return Uri.parse(url).getQueryParameter("ott")
            ?: throw OttInvalidSuccessUrl("Url doesn't contain token", OttError.INVALID_SUCCESS_URL)
    }

    private suspend fun getAccessToken(account: Account): String {
        val accountManager = AccountManager.get(application)
        // The access token is requested with the fixed argument "ott_interceptions".
        return AccessTokenProvider(accountManager, account.getAndroidAccount(), Dispatchers.IO)
            .getOttAccessTokenAsync("ott_interceptions")
    }
}
