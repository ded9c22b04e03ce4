/*
 * Re-authenticates an existing account with an authorization code and stores the refresh token it
 * yields. The account is looked up by login name first, so an unknown name throws
 * AccountUnavailableException before any code-grant login is attempted. On success the encoded
 * token is written into the Android account's user data under refresh_token, and then the module
 * adapter is notified. Setup failures are reported as a monitoring event, logged and rethrown.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReloginWithCodeGrantUseCaseImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val loginController: OAuth2LoginController,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val accountManager: AccountManager,
    private val systemAccountManager: SystemAccountManager,
) : ReloginWithCodeGrantUseCase {

    override suspend fun invoke(container: AuthorizationCodeContainer) {
        // The whole body, including the account lookup, runs on the injected IO dispatcher.
        withContext(ioDispatcher) {
            val account = accountManager.preferencesInterface.getAccountByName(container.loginName.value)
                ?.let { Account2(it) }
                ?: throw AccountUnavailableException("Account id is invalid")
            try {
                // Only AutomaticAccountSetupException is caught below, and other failures from
                // this block propagate without an event or log.
                val login = loginController.codeGrantLogin(container)
                val androidAccount = systemAccountManager.getAndroidAccount(account.loginName)
                systemAccountManager.accountManager.setUserData(
                    androidAccount,
                    "refresh_token",
                    login.encodedToken
                )
                // This runs after setUserData, so the new token is already stored when the adapter
                // is notified.
                moduleAdapter.onNewRefreshToken(account)
            } catch (exception: AutomaticAccountSetupException) {
                moduleAdapter.sendEvent(
                    AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                    exception.reason,
                )
                Timber.e(exception, "Error setting up account.")
                // Rethrown so callers still see the failure after it has been reported.
                throw exception
            }
        }
    }
}
