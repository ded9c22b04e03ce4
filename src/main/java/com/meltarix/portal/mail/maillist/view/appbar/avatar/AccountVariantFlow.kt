/*
 * Turns each account id from a state flow into an account variant, reading the account manager
 * from the avatar UI-state provider afresh for every id. Collecting it never completes on its own,
 * because it collects a StateFlow.
 */
package com.meltarix.portal.mail.maillist.view.appbar.avatar

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountVariant
import com.meltarix.portal.android.mail.account.manager.AccountManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each valid AccountId to its AccountVariant; invalid ids and ids without a stored account are skipped.
 */
class AccountVariantFlow(
    private val flow: StateFlow<AccountId>,
    private val provider: ProfileAvatarUiStateProvider,
) : Flow<AccountVariant> {
    override suspend fun collect(collector: FlowCollector<AccountVariant>) {
        flow.collect { accountId ->
            if (accountId.isValid) {
                // Resolved with the account manager as receiver, so the unified id builds its
                // account instead of reading preferences.
                val emitter =
                    provider.accountManager.run {
                        if (accountId == AccountId.UNIFIED) {
                            createUnifiedAccount()
                        } else {
                            // A stored account is wrapped into Account2, and a missing one gives
                            // null.
                            preferencesInterface.getAccount(accountId.uuid)?.let(::Account2)
                        }
                    }
                emitter?.let { collector.emit(it) }
            }
        }
    }
}
