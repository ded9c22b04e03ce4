/*
 * Ignores the contents of each emitted account list and only triggers the view model's account
 * list refresh.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account

import kotlinx.coroutines.flow.FlowCollector

class SelectedAccountsCollector(private val viewModel: NavigationDrawerViewModelImpl) :
    FlowCollector<List<Account?>> {
    override suspend fun emit(value: List<Account?>) {
        viewModel.refreshAccountList()
    }
}
