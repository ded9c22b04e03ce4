/*
 * Reacts to each account id emitted on the account-change flow by looking the account up and
 * passing it to the enabled modules and then to the host activity's account-change use case. When
 * nothing is found and no accounts remain, it only logs.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.MailApplication
import com.meltarix.portal.ui.HostActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AccountChangeCollector(
    private val viewModel: MainFragmentViewModel,
    private val fragment: MainFragment,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        val account = viewModel.preferences.getAccount(value)
        if (account == null && fragment.preferences.accounts.isEmpty()) {
            Timber.v("All accounts removed, no need to dispatch anything here")
        } else {
            // Without a HostActivity context nothing is dispatched.
            val hostActivity = fragment.context as? HostActivity
            hostActivity?.let { hostActivityForAccountChange ->
                val application = hostActivityForAccountChange.application as MailApplication

                // Enabled modules are told first, in their set order, then the host's use case.
                // Modules take only a present account.
                account?.let { selected ->
                    application.getModulesManager().orderedEnabledModules.forEach {
                        it.onAccountSelected(selected)
                    }
                }

                // The use case also receives null, which happens when the lookup fails while other
                // accounts still exist.
                hostActivityForAccountChange.hostAccountChangeUseCase.onAccountSelected(account)
            }
        }
    }
}
