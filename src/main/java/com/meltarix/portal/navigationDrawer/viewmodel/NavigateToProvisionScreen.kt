/*
 * Emits the NavigateToProvisionScreen event on the view model's event flow.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

private suspend fun NavigationDrawerViewModelImpl.navigateToProvisionScreen() {
    _event.emit(NavigationDrawerViewModelImpl.NavigationDrawerEvent.NavigateToProvisionScreen)
}
