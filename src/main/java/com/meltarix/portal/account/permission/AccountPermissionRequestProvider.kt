/*
 * Builds an OttRequest for one account on the background dispatcher. It loads the account from
 * preferences and asks the OTT provider for an access token. It then pairs the account's OTT login
 * URL and brand with a redirect URL picked from string resources by brand flags.
 */
package com.meltarix.portal.account.permission

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountPermissionRequestProvider(
    private val accountOttProvider: AccountOttProvider,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val accountPermissionUriBuilder: AccountPermissionUriBuilder,
) {

    suspend fun provideOttJumpRequest(accountId: Long): OttRequest = withContext(backgroundDispatcher) {
        // A missing account throws IllegalStateException here, before any token is requested.
        val currentAccount = preferences.getAccount(accountId) ?: error("Account not available")
        val accessToken = accountOttProvider.provideAccessToken(currentAccount)
        val ottLoginUrl = currentAccount.oTTLoginUrl
        val brand = currentAccount.brand
        val redirectUrl = getDefaultUrl(currentAccount)
        // Throws NullPointerException if the account has no OTT login URL, and the fifth argument
        // is always null.
        OttRequest(
            accessToken,
            "ciss",
            ottLoginUrl!!,
            brand,
            null,
            redirectUrl,
        )
    }

    private fun getDefaultUrl(currentAccount: Account): String {
        // Flags are tested in order, so the first true one picks the resource, and an account
        // matching none gets the mail_com URL.
        val myAccountUrlRedirect = when {
            currentAccount.isGMXNet -> accountPermissionUriBuilder.context.getString(R.string.my_account_url_gmx)
            currentAccount.isGMXCom -> accountPermissionUriBuilder.context.getString(R.string.my_account_url_gmx_com)
            currentAccount.isWEBDE -> accountPermissionUriBuilder.context.getString(R.string.my_account_url_web)
            else -> accountPermissionUriBuilder.context.getString(R.string.my_account_url_mail_com)
        }
        return myAccountUrlRedirect
    }
}
