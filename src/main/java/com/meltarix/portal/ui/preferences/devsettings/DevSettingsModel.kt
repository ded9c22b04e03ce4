/*
 * Groups the screen's types: a loading-flag State with a Loading preset, an Initialize action, and
 * an Event marker.
 */
package com.meltarix.portal.ui.preferences.devsettings

sealed interface DevSettingsModel {

    data class State(val isLoading: Boolean) {
        companion object {
            val Loading = State(isLoading = true)
        }
    }

    sealed interface Action {
        data object Initialize : Action
    }

    sealed interface Event
}
