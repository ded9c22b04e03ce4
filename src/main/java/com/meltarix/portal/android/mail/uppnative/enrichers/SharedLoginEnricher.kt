/*
 * Turns a target URI into a one-time login URL that signs the user in and then leads to that URI.
 * The enrich call runs in order: look up the app account and the Android account, resolve the
 * brand's login URL, get an access token, then ask the one-time token provider for the URL. The
 * first step that fails ends the call with an Error result, so later steps never run without their
 * inputs.
 */
package com.meltarix.portal.android.mail.uppnative.enrichers

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.uppnative.data.models.UppSharedLoginResult
import com.meltarix.portal.android.mail.uppnative.data.network.AccessTokenProviderFactory
import com.meltarix.portal.authentication.ott.getOttLoginUrl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Enriches the given [Uri] with a shared login token.
 */
class SharedLoginEnricher(
    private val appContext: Context,
    private val accountManager: AccountManager,
    private val oneTimeTokenProvider: OneTimeTokenProvider,
    private val accessTokenProviderFactory: AccessTokenProviderFactory
) {

    /**
     * Enrich [uri] of given [id] with an one-time login token.
     *
     * @return [UppSharedLoginResult.Success] if everything went alright. [UppSharedLoginResult.Error] otherwise.
     */
    suspend fun enrich(uri: Uri, id: AccountId): UppSharedLoginResult {
        // An unknown or unavailable account stops here as Error before any network work starts.
        val account = try {
            accountManager.getAccount(id)
        } catch (e: AccountUnavailableException) {
            return UppSharedLoginResult.Error(e)
        }

        val androidAccount = try {
            accountManager.getAndroidAccount(id)
        } catch (e: AccountUnavailableException) {
            return UppSharedLoginResult.Error(e)
        }

        val loginUrl = account.brand.getOttLoginUrl(appContext)
        // A brand without a configured login URL cannot build a one-time request, so it yields an
        // Error naming the brand.
        if (loginUrl == null) {
            val exception =
                IllegalArgumentException("No login url configured for brand ${account.brand.userVisibleStr}")
            return UppSharedLoginResult.Error(exception)
        }
        // Tokens are read through the system account manager for the Android account, with
        // blocking work on the IO dispatcher.
        val accessTokenProvider = AccessTokenProvider(
            android.accounts.AccountManager.get(accessTokenProviderFactory.appContext),
            androidAccount,
            Dispatchers.IO
        )

        Timber
            .tag("UppNative")
            .d("SharedLogin request to $loginUrl")

        // A failure in either step, access token or one-time URL, is returned as Error; only
        // cancellation is thrown to the caller.
        return try {
            val accessToken = accessTokenProvider.getOttAccessTokenAsync("ott_interceptions")
            val ottRequest = OttRequest(
                accessToken = accessToken,
                loginUrl = loginUrl,
                brand = account.brand.intValue,
                successUrl = uri.toString(),
                loginHint = account.loginName
            )
            // The original uri is sent as successUrl of the one-time login request.
            val ottUrl = oneTimeTokenProvider.provideOttUrlAsync(ottRequest)
            UppSharedLoginResult.Success(Uri.parse(ottUrl))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            UppSharedLoginResult.Error(e)
        }
    }
}
