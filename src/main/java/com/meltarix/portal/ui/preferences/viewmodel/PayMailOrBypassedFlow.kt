/*
 * Emits true when the account is a pay-mail account or the upstream bypass value is true. The
 * pay-mail status is checked again on each upstream emission.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayMailOrBypassedFlow(
    val bypassFreeMailFlow: Flow<Boolean>,
    val viewModel: AccountSettingsViewModel,
    val account: Account
) : Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        bypassFreeMailFlow.collect { bypassFreeMailPayments ->
            val isPaymailAccount = viewModel.payMailManager.isPayMailAccount(account.toAccountId())
            collector.emit(isPaymailAccount || bypassFreeMailPayments)
        }
    }
}
