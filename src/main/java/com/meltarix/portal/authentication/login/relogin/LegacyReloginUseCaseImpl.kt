/*
 * Re-authenticates a legacy account with a new password on the IO dispatcher and rewrites the
 * account's stored store URI from the fresh credentials. The account's token data store is fetched
 * first and the controller logs in. Only after a successful login is the previous store URI read;
 * its scheme, host and port are kept and combined with the new credentials. URI and login failures
 * become a ReloginStatus, while any other exception propagates to the caller.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URISyntaxException

/**
 * Default constructor for LegacyReloginUseCaseImpl.
 *
 * @param loginController   the loginController.
 * @param ioDispatcher      the ioDispatcher.
 * @param dataStoreProvider the dataStoreProvider.
 */
class LegacyReloginUseCaseImpl(
    private val loginController: LegacyLoginController,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataStoreProvider: DataStoreProvider
) : LegacyReloginUseCase {

    override suspend fun relogin(account: Account2, password: String): ReloginStatus {
        return withContext(ioDispatcher) {
            try {
                val dataStore = dataStoreProvider.getLegacyTokenDataStore(account.accountId)

                val credentials =
                    loginController.login(account.brand, account.loginName, password)
                // A missing previous URI raises LoginException with reason 1, which the catch
                // below turns into ERROR, so nothing is written to the store.
                val previousStoreUri =
                    dataStore.storeUri ?: throw LoginException(1, "Previous store uri was empty!")
                dataStore.setStoreUri(
                    credentials.asStoreURI(
                        previousStoreUri.scheme,
                        previousStoreUri.host,
                        previousStoreUri.port
                    ).toString()
                )
                return@withContext ReloginStatus.SUCCESSFUL
            } catch (e: URISyntaxException) {
                Timber.e(e, "Could not change password")
                return@withContext ReloginStatus.ERROR
            } catch (e: LoginException) {
                Timber.e(e, "Error setting up account.")
                // reason 21 marks a locked account
                return@withContext if (e.reason == 21) {
                    ReloginStatus.ACCOUNT_LOCKED
                } else {
                    ReloginStatus.ERROR
                }
            }
        }
    }
}
