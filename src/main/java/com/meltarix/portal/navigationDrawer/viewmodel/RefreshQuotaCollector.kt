/*
 * Collector that pushes each emitted account's quota, or null, to the view model's quota UI.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.FlowCollector

 class RefreshQuotaCollector<T>(private val viewModel: NavigationDrawerViewModelImpl):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitted values must be Account or null, or the cast throws.
        val account = value as Account?
        val quota = account?.mailaccountQuota
        viewModel.updateQuotaUI(quota)
    }
}
