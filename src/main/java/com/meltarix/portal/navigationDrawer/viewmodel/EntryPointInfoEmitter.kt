/*
 * Forwards each value a flow emits into the view model's entry point info state, and each emission
 * replaces the previous value.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo

import kotlinx.coroutines.flow.FlowCollector

class EntryPointInfoEmitter<T>(private val viewModel: NavigationDrawerViewModelImpl) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel._entryPointInfo.value = value as EntryPointInfo?
    }
}
