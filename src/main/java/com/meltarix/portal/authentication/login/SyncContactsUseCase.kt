/*
 * Runs the adapter's contacts-sync setup for the given account on the injected dispatcher, so the
 * suspending caller's own context is not blocked while that work runs.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncContactsUseCase(
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun invoke(account: Account2, syncEnabled: Boolean) {
        withContext(ioDispatcher) {
            authenticationModuleAdapter.initContactsSync(account, syncEnabled)
        }
    }
}
