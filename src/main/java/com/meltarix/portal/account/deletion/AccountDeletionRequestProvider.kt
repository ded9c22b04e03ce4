/*
 * Builds the OTT request that opens an account's deletion service, and runs all of its work on the
 * background dispatcher. It loads the stored account and asks AccountOttProvider for an access
 * token. It looks up the PacExposer data by the account's mUuid. It then passes the service URI
 * through AccountDeletionUriBuilder to get the success URL.
 */
package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.AccountPacExposer
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.android.lib.ott.OttRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountDeletionRequestProvider(
    private val accountOttProvider: AccountOttProvider,
    private val accountPacExposer: AccountPacExposer,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val accountDeletionUriBuilder: AccountDeletionUriBuilder,
) {

    /**
     * Builds the OTT request that opens the account deletion service for the given account.
     */
    suspend fun provideOttJumpRequest(accountId: Long): OttRequest = withContext(backgroundDispatcher) {
        // error() throws IllegalStateException, so a missing account or missing PacExposer data
        // reaches the caller as an exception rather than a null.
        val account = preferences.getAccount(accountId) ?: error("Account not available")
        val accessToken = accountOttProvider.provideAccessToken(account)
        val pacExposer = accountPacExposer.getAccountData(account.mUuid)
            ?: error("Account PacExposer not available")
        val deletionUri = accountDeletionUriBuilder.buildAccountDeletionUri(pacExposer.accountDeletionServiceUri)
        // The !! throws NullPointerException when the stored account has no oTTLoginUrl.
        OttRequest(
            accessToken,
            pacExposer.accountDeletionServiceId,
            account.oTTLoginUrl!!,
            account.brand,
            successUrl = deletionUri,
        )
    }
}
