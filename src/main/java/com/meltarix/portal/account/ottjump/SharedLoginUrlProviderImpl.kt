/*
 * Builds an authenticated shared-login jump URL for the last entered account and returns a Result
 * instead of throwing. It finds the account and its brand's OTT login URL, resolves the Android
 * account and fetches an OTT access token. It then packs these with the redirect into an
 * OttRequest for the one-time token provider. Any exception along the way is logged and returned
 * as a failure, including a missing account or login URL.
 */
package com.meltarix.portal.account.ottjump

import android.content.Context

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider
import com.meltarix.portal.authentication.ott.getOttLoginUrl

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

class SharedLoginUrlProviderImpl(
    private val appContext: Context,
    private val accountManagerProvider: Provider<AccountManager>,
    private val accessTokenProviderFactory: AccessTokenProviderFactory,
    private val oneTimeTokenProvider: OneTimeTokenProvider
) : SharedLoginUrlProvider {

    override suspend fun getAuthenticatedJumpUrlSafely(redirectUrl: String): Result<String> =
        runCatching {
            // checkNotNull throws IllegalStateException with this message, which runCatching turns
            // into a failed Result.
            val account = checkNotNull(accountManagerProvider.get().getLastEnteredAccount()) {
                "No last entered account available for ANA shared login jump"
            }
            val ottLoginUrl = checkNotNull(account.brand.getOttLoginUrl(appContext)) {
                "No ott login url available for brand ${account.brand}"
            }
            // The Android account is looked up by account id through the factory's account manager
            // provider.
            val androidAccount = accessTokenProviderFactory.accountManagerProvider.get()
                .getAndroidAccount(account.accountId)
            val accessTokenProvider = AccessTokenProvider(
                android.accounts.AccountManager.get(accessTokenProviderFactory.appContext),
                androidAccount,
                Dispatchers.IO
            )
            val accessToken = accessTokenProvider.getOttAccessTokenAsync("ott_interceptions")
            // The redirect URL becomes the success URL, and the account's login name is sent as
            // the login hint.
            val ottRequest = OttRequest(
                accessToken = accessToken,
                loginUrl = ottLoginUrl,
                brand = account.brand.intValue,
                successUrl = redirectUrl,
                loginHint = account.loginName
            )
            oneTimeTokenProvider.provideOttUrlAsync(ottRequest)
        }.onFailure { throwable ->
            Timber.e(throwable, "AnaSharedLogin: Failed to build shared login jump URL")
        }

}
