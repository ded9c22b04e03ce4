/*
 * Declares the types for a shares list screen: Action values describe what was requested, State
 * holds the selected tab and whether the screen is shown and selected, and Event values are
 * one-off effects to emit, several of which carry the same payload as a matching Action.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern.model

import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.shares.list.modern.SharesOptions
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

interface NewShares {

    sealed interface Event {
        data object NoOp : Event
        /**
         * A plain class rather than a data object, so two ScrollToTop instances never compare
         * equal under equals.
         */
        class ScrollToTop : Event
        data class UpdateFabState(val fabState: FabState) : Event
        data class UpdateFabActionProvider(val fabAction: FabActionProvider) : Event
        data class ShowSnackbar(val snackbarModel: SnackbarModel) : Event
    }

    data class State(
        val tab: SharesOptions = SharesOptions.SHARED_BY_ME_TAB,
        val isShownToUser: Boolean = false,
        val isSelected: Boolean = false
    )

    sealed interface Action {
        data class TabSelected(val position: Int) : Action
        data object ScrollToTop : Action
        data class TrackPiEvent(
            val position: Int
        ) : Action
        data object OnItemSelected : Action
        data object OnItemUnselected : Action
        data class UpdateFabState(val fabState: FabState) : Action
        data class UpdateFabActionProvider(val fabAction: FabActionProvider) : Action
        data class TriggerSnackbarEvent(val snackbarModel: SnackbarModel) : Action
    }
}
