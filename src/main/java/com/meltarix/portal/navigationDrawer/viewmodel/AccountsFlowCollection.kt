/*
 * Collects the accounts flow, refreshing the view model's account list on each emission.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

class AccountsFlowCollection(private val viewModel: NavigationDrawerViewModelImpl) {

    suspend fun run() {
        viewModel.preferences.accountsFlow.collect(SelectedAccountsCollector(viewModel))
    }
}
