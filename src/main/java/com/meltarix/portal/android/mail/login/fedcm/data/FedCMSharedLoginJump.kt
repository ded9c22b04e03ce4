/*
 * Builds a one-time-token login URL that lands on a brand's FedCM jump page.
 * getAuthenticatedJumpUrlSafely first looks up the jump URL and the service URL for the account's
 * brand in ServiceMapping. getAuthenticatedJumpUrl then finds the Android account, requests an
 * access token with the ott_interceptions scope and asks OneTimeTokenProvider for the URL. Every
 * failure along that path ends as a failed Result and is logged; it is also reported to
 * MailLoginAdapter unless it is one of the known IO or token request errors.
 */
package com.meltarix.portal.android.mail.login.fedcm.data

import android.content.Context

import com.meltarix.portal.GradleModuleInitializer
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttIoError
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.ui.login.MailLoginAdapter

import java.io.IOException

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

/**
 * Creates an ott authenticated jump url for the FedCM login of an account.
 */
class FedCMSharedLoginJump(
    private val accessTokenProviderFactory: GradleModuleInitializer,
    private val oneTimeTokenProvider: OneTimeTokenProvider,
    private val loginModuleAdapter: MailLoginAdapter,
    private val serviceMapping: ServiceMapping,
) {
    private suspend fun getAuthenticatedJumpUrl(
        account: Account2,
        serviceUrl: String,
        jumpUrl: String,
    ): String {
        // The cast to AccountManager throws ClassCastException if featureModulesInitializer is
        // some other type; the safe wrapper catches it and reports it.
        val googleAccount = (accessTokenProviderFactory.featureModulesInitializer as AccountManager).getAndroidAccount(
            account.accountId,
        )

        val accessTokenProvider =
            AccessTokenProvider(
                accountManager = android.accounts.AccountManager.get(
                    accessTokenProviderFactory.coreModulesInitializer as Context,
                ),
                androidAccount = googleAccount,
                ioDispatcher = Dispatchers.IO,
            )

        val ottToken = accessTokenProvider.getOttAccessTokenAsync(
            SCOPE_OTT,
        )
        // The brand is sent as its integer value, and the account's login name is sent as the
        // login hint.
        val type = account.brand.intValue
        val ottRequest =
            OttRequest(
                accessToken = ottToken,
                loginUrl = serviceUrl,
                brand = type,
                successUrl = jumpUrl,
                loginHint = account.loginName,
            )
        return oneTimeTokenProvider.provideOttUrlAsync(request = ottRequest)
    }

    /**
     * A brand missing from jumpUrlMap fails before serviceUrlMap is checked, so the error message
     * names the jump URL lookup first.
     */
    suspend fun getAuthenticatedJumpUrlSafely(account: Account2): Result<String> {
        return runCatching {
                // Generates ott url for the given account
                val jumpUrl = serviceMapping.jumpUrlMap[account.brand] ?: run {
                    throw IllegalArgumentException("Couldn't resolve fedCm url for brand ${account.brand}")
                }
                val serviceUrl =
                    serviceMapping.serviceUrlMap[account.brand]
                        ?: run {
                            throw IllegalArgumentException(
                                "ott login couldn't be resolved for the given brand: ${account.brand}",
                            )
                        }
                // Generate ott for fedcm authentication
                return@runCatching getAuthenticatedJumpUrl(account, serviceUrl, jumpUrl)
            }
            .onFailure { error ->
                Timber.e(
                    error,
                    "FedCmSharedLoginJump : Failed to open FedCM Partial Custom Tab",
                )
                // don't submit known OTT generation errors as handled crashes
                if (error !is IOException &&
                    error !is RequestException &&
                    error !is OttIoError &&
                    error.cause !is IOException
                ) {
                    // Reached for every other error, including the IllegalArgumentException from a
                    // missing brand mapping. Only the direct cause is checked, so an IOException
                    // nested deeper still gets here.
                    loginModuleAdapter.submitHandledCrash("Failure in openFedCmChromeTab", error)
                }
            }
    }

    companion object {
        private const val SCOPE_OTT = "ott_interceptions"
    }
}
