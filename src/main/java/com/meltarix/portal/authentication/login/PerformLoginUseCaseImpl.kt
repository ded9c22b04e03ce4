/*
 * Runs the code-grant login on the IO dispatcher: it refuses a login name that already has a
 * stored account, otherwise delegates setup to AccountSetUpInterface and reports the new account
 * to the adapter. Any AutomaticAccountSetupException, the duplicate case included, is sent as an
 * ACCOUNT_SETUP_AUTH_CODE_FAILED event with its reason and rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class PerformLoginUseCaseImpl(
        private val accountSetUpInterface: AccountSetUpInterface,
        private val authenticationModuleAdapter: AuthenticationModuleAdapter,
        private val ioDispatcher: CoroutineDispatcher,
        private val accountManager: AccountManager
) : PerformLoginUseCase, LoginWithCodeGrantUseCase {

    @Throws(AutomaticAccountSetupException::class)
    override suspend operator fun invoke(authCodeContainer: AuthorizationCodeContainer): Account2 = withContext(ioDispatcher) {
        try {
            val accountByName: Account? = accountManager.preferencesInterface.getAccountByName(authCodeContainer.loginName.value)
            val existingAccount = accountByName?.let { Account2(it) }
            if (existingAccount != null) {
                // No cause is set, so the failure event's reason is "5".
                throw AutomaticAccountSetupException().apply {
                    errorType = 5
                }
            }

            authenticationModuleAdapter.addBreadCrumb("Start login process", "login")

            val account = accountSetUpInterface.setUpAccount(authCodeContainer)
            // Runs only after setup returns; exceptions other than AutomaticAccountSetupException
            // skip the failure event and propagate unchanged.
            authenticationModuleAdapter.onCompleteCommand(account)
            return@withContext account
        } catch (e: AutomaticAccountSetupException) {
            authenticationModuleAdapter.sendEvent(
                AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                e.reason
            )
            Timber.e(e, "Could not auto setup account")
            throw e
        }
    }
}
