/*
 * Builds a one-time-token link to the account deletion page for a given account.
 * fetchAccountDeletionUrl looks up the account and requests an access token for the OTT scope. It
 * then calls getAccountData to load the mobile context that holds the deletion service URI and id.
 * It adds the success-url query parameter to that URI, wraps everything in an OttRequest and asks
 * the OneTimeTokenProvider for the final URL. Any exception along the way is logged and turned
 * into AccountDeletionUrlResult.Error, so callers only ever get Success or Error.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion

import android.accounts.AccountManager
import android.net.Uri

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Provides an account url for deletion.
 *
 * @property accountDeletionOttProvider [AccountDeletionOttProvider].
 * @property onlineStorageAccountManager [OnlineStorageAccountManager].
 * @property ioDispatcher Dispatcher for I/O operations.
 */
class AccountDeletionUrlProvider(
    private val accountDeletionOttProvider: AccountDeletionOttProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) {

    /**
     * Loads the account's mobile context synchronously on the caller's thread, which in
     * fetchAccountDeletionUrl is the ioDispatcher block.
     */
    private fun getAccountData(account: OnlineStorageAccount): MobileContext {
        return try {
            val hostAccount = account.hostAccount
            val context = accountDeletionOttProvider.context
            val androidAccount = hostAccount.androidAccount
            val accountName = androidAccount.name.trim()
            val accessTokenProvider = AccessTokenProvider(AccountManager.get(context), androidAccount, Dispatchers.IO)
            val mobileContextProvider = MobileContextProvider(context, accessTokenProvider)
            try {
                // A null response makes the !! throw NullPointerException, which passes through
                // the outer catch unchanged.
                mobileContextProvider.requestMobileContext(hostAccount.mobileContextEndpoint)!!.mobileContext
            } catch (loginException: LoginException) {
                // Only a LoginException with status byte 0 posts a ForceLogoutEvent, keyed by the
                // trimmed Android account name. Any other status is simply rethrown.
                if (loginException.status == 0.toByte()) {
                    EventBus.getDefault().post(ForceLogoutEvent(accountName, loginException.reason))
                }
                throw loginException
            }
        } catch (exception: Exception) {
            // A LoginException of any status leaves here as an IllegalStateException carrying a
            // generic message. Other exceptions are rethrown as they are.
            if (exception is LoginException) {
                error("Account data not available")
            } else {
                throw exception
            }
        }
    }

    /**
     * Obtains the account deletion url.
     *
     * @param accountId The id of the online storage account.
     * @return The [AccountDeletionUrlResult] containing the url or error.
     */
    suspend fun fetchAccountDeletionUrl(accountId: AccountId): AccountDeletionUrlResult = withContext(ioDispatcher) {
        // Every failure below, including a missing account or an unknown brand, lands in the catch
        // and yields Error instead of propagating.
        try {
            val ottClient: OttClient = OttClient.of(accountDeletionOttProvider.okHttpClient)
            val oneTimeTokenProvider = OneTimeTokenProvider(ottClient)

            // error() throws IllegalStateException, which the catch below maps to Error.
            val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
                ?: error("Account not available")

            val hostAccount = onlineStorageAccount.hostAccount
            val accessTokenProvider = AccessTokenProvider(
                AccountManager.get(accountDeletionOttProvider.context),
                hostAccount.androidAccount,
                Dispatchers.IO
            )
            // The token is requested before the mobile context is loaded, so a token failure skips
            // the mobile context request entirely.
            val ottAccessToken = accessTokenProvider.getOttAccessTokenAsync(OTT_INTERCEPTIONS_SCOPE)

            val accountData = getAccountData(account = onlineStorageAccount)

            // appendQueryParameter percent-encodes the success value and adds it after any query
            // the service URI already has.
            val url = Uri.parse(accountData.accountDeletionServiceUri)
                .buildUpon()
                .appendQueryParameter(
                    ACCOUNT_DELETION_SUCCESS_QUERY_KEY,
                    ACCOUNT_DELETION_SUCCESS_URL_VALUE,
                )
                .build()
                .toString()

            // LOGIN_URLS.getValue throws NoSuchElementException for a brand with no entry, which
            // also ends as Error.
            val request = OttRequest(
                ottAccessToken,
                accountData.accountDeletionServiceId,
                OTTJumpHandler.LOGIN_URLS.getValue(hostAccount.brand),
                hostAccount.brand,
                successUrl = url,
            )

            // Success is returned only when the provider yields a URL without throwing.
            AccountDeletionUrlResult.Success(oneTimeTokenProvider.provideOttUrlAsync(request))
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to fetch account deletion url")
            AccountDeletionUrlResult.Error
        }
    }

    companion object {
        /**
         * This scope is passed to getOttAccessTokenAsync when fetching the token for the request.
         */
        private const val OTT_INTERCEPTIONS_SCOPE = "ott_interceptions"
        private const val ACCOUNT_DELETION_SUCCESS_QUERY_KEY = "deletionSuccessUrl"
        private const val ACCOUNT_DELETION_SUCCESS_URL_VALUE = "web://account-deletion-success"
    }
}
