/*
 * Writes each emitted value, cast to Boolean, into the view model's remote refreshing folders
 * state.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SpinnerStateEmitter<T>(private val viewModel: NavigationDrawerViewModelImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel._remoteRefreshingFolders.value = value as Boolean
    }
}
