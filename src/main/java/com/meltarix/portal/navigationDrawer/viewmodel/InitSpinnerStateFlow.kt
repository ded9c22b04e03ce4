/*
 * Copies spinner state into the refreshing flag, but only values not followed by another one
 * within 800 ms.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.asFlow

import kotlinx.coroutines.flow.debounce

internal suspend fun NavigationDrawerViewModelImpl.initSpinnerStateFlow() {
    spinnerStateManager.state.asFlow()
        .debounce(800L)
        .collect(SpinnerStateEmitter(this))
}
