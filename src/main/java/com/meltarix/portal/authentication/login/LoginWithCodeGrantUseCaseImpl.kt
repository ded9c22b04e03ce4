/*
 * Runs an authorization-code login on the IO dispatcher, following the same steps as the password
 * login. It checks for a duplicate account, records a breadcrumb tagged with the domain, detects
 * the provider, sets up the account from the code container and passes the result to the module
 * adapter. An AutomaticAccountSetupException is reported as ACCOUNT_SETUP_AUTH_CODE_FAILED with
 * its reason, logged and rethrown. Other exceptions propagate untouched.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.setup.AccountProviderDetector

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoginWithCodeGrantUseCaseImpl(
    private val accountSetUpInterface: AccountSetUpInterface,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val accountProviderDetector: AccountProviderDetector,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountManager: AccountManager
) : LoginWithCodeGrantUseCase {

    override suspend operator fun invoke(authorizationCodeContainer: AuthorizationCodeContainer): Account2 {
        return withContext(ioDispatcher) {
            try {
                // Runs before the breadcrumb, so a rejected duplicate never records a login start,
                // yet it still reaches the catch and its failure event.
                requireAccountNotExists(authorizationCodeContainer.loginName.value)
                moduleAdapter.addBreadCrumb(
                    "Start login process",
                    "login",
                    mapOf("domain" to authorizationCodeContainer.loginName.domain)
                )
                val accountProvider =
                    accountProviderDetector.findProviderForDomain(authorizationCodeContainer.loginName.domain)
                // Passes the whole container instead of a password, so the setup can use the
                // authorization code it carries.
                accountSetUpInterface.setUpAccount(
                    authorizationCodeContainer.loginName.value,
                    authorizationCodeContainer,
                    accountProvider
                ).apply { moduleAdapter.onCompleteCommand(this) }
            } catch (accountSetupException: AutomaticAccountSetupException) {
                moduleAdapter.sendEvent(
                    AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                    accountSetupException.reason
                )
                Timber.e(accountSetupException, "Could not auto setup account")
                throw accountSetupException
            }
        }
    }

    // 5: an account with this address already exists on the device
    @Throws(AutomaticAccountSetupException::class)
    private fun requireAccountNotExists(loginName: String) {
        // let runs only when a match is found, so any existing account throws, even though the
        // lambda ignores the value.
        accountManager.findAccountByEmailOrNull(loginName)?.let {
            throw AutomaticAccountSetupException(5)
        }
    }
}
