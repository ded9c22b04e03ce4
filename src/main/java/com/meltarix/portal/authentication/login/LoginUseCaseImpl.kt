/*
 * Runs a password login on the IO dispatcher. It rejects an address that already has an account on
 * the device, detects the provider from the login's domain, sets up the account and hands it to
 * the module adapter before returning it. An AutomaticAccountSetupException is reported as
 * ACCOUNT_SETUP_FAILED with its reason, logged and rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.setup.AccountProviderDetector

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoginUseCaseImpl(
    private val accountSetUpInterface: AccountSetUpInterface,
    private val accountProviderDetector: AccountProviderDetector,
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountManager: AccountManager
) : LoginUseCase {

    override suspend fun performLogin(loginName: LoginName, password: String): Account2 {
        return withContext(ioDispatcher) {
            try {
                // 5: an account with this address already exists on the device
                if (accountManager.findAccountByEmailOrNull(loginName.value) != null) {
                    // Thrown inside the try, so this case also reaches the catch and is reported
                    // with reason 5.
                    throw AutomaticAccountSetupException(5)
                }
                authenticationModuleAdapter.addBreadCrumb("Start login process", "login")
                val accountProvider = accountProviderDetector.findProviderForDomain(loginName.domain)
                // apply returns the new account unchanged, so the adapter sees it before it
                // becomes the result of withContext.
                accountSetUpInterface.setUpAccount(loginName.value, password, accountProvider)
                    .apply { authenticationModuleAdapter.onCompleteCommand(this) }
            } catch (e: AutomaticAccountSetupException) {
                // Only this exception type is caught. Any other failure propagates without an
                // event or log entry.
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.ACCOUNT_SETUP_FAILED, e.reason)
                Timber.e(e, "Could not auto setup account")
                throw e
            }
        }
    }
}
