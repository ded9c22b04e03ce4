/*
 * Resets the stored FedCM display time during account data cleanup, but only when no accounts
 * remain, so timing restarts for a fresh setup.
 */
package com.meltarix.portal.android.mail.login.fedcm.domain

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.manager.CleanAccountData
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore

class FedCMDataCleaner(
    private val accountManager: AccountManager,
    private val dataStore: FedCMDataStore,
) : CleanAccountData {
    override suspend fun invoke(id: AccountId) {
        // The account list is read at call time; if any account is left, takeIf yields null and
        // the reset is skipped, and the id is not used.
        accountManager.getAccounts().isEmpty()
            .takeIf { it }
            ?.run {
                dataStore.resetFedCmDisplayTime()
            }
    }
}
