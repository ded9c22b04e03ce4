/*
 * Keeps the developer settings screen's state and its one-off events behind read-only flows. State
 * starts at Loading, and a new collector gets the current value at once. Calls to onAction are
 * dispatched by action type to private handlers.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.lifecycle.ViewModel

import com.meltarix.portal.ui.preferences.devsettings.DevSettingsModel.Action
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsModel.Event
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsModel.State

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DevSettingsViewModel : ViewModel() {

    // region state

    private val _state = MutableStateFlow<State>(State.Loading)

    /**
     * Starts at State.Loading, and a new collector receives the current value at once.
     */
    val state: StateFlow<State> = _state.asStateFlow()

    // endregion

    // region events

    private val _events = MutableSharedFlow<Event>()

    /**
     * A MutableSharedFlow built with no arguments replays nothing, so a collector sees only events
     * emitted after it subscribes.
     */
    val events: SharedFlow<Event> =
        _events.asSharedFlow()

    // endregion

    // region actions

    fun onAction(action: Action) = when (action) {
        // The when is an expression with no else branch, so it compiles only while every Action
        // case has a branch.
        Action.Initialize -> initialize()
    }

    // endregion

    private fun initialize() {
    }
}
