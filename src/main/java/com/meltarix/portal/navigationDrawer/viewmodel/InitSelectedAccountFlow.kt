/*
 * Passes each selected account from the manager's flow to the view model's collector.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

internal suspend fun NavigationDrawerViewModelImpl.initSelectedAccountFlow() {
    navigationDrawerManager.selectedAccountFlow.collect {
        selectedAccountCollector.emit(it)
    }
}
