/*
 * Holds the shares screen's tab and item-selection flag in a state flow, and turns UI actions into
 * state changes, one-off events or analytics calls. onAction is the only entry point. Tab and
 * selection actions update state at once. Scroll, FAB and snackbar actions are emitted as events
 * from coroutines in viewModelScope. Analytics for a tab position go through trackSelectedTab.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharesViewModel(
    private val sharesAnalyticsHelper: SharesAnalyticsHelper,
) : ViewModel() {

    private val _state = MutableStateFlow(NewShares.State())
    val state = _state.asStateFlow()

    /**
     * No replay is configured, so an event emitted while nothing is collecting is dropped and not
     * delivered later.
     */
    private val _events = MutableSharedFlow<NewShares.Event>()
    val events = _events.asSharedFlow()

    fun onAction(action: NewShares.Action) {
        when (action) {
            is NewShares.Action.TabSelected -> {
                _state.update { currentState ->
                    currentState.copy(
                        tab = SharesOptions.from(action.position),
                    )
                }
            }

            // emit is a suspending call, so it runs in a coroutine tied to this view model's
            // lifetime.
            NewShares.Action.ScrollToTop -> viewModelScope.launch {
                _events.emit(NewShares.Event.ScrollToTop())
            }

            NewShares.Action.OnItemSelected -> {
                _state.update { currentState ->
                    currentState.copy(isSelected = true)
                }
                // The position is read from state after the update, so it logs the tab stored by
                // the most recent TabSelected action.
                trackSelectedTab(state.value.tab.position)
            }

            NewShares.Action.OnItemUnselected -> {
                _state.update { currentState ->
                    currentState.copy(isSelected = false)
                }
            }

            is NewShares.Action.UpdateFabActionProvider -> viewModelScope.launch {
                _events.emit(NewShares.Event.UpdateFabActionProvider(action.fabAction))
            }

            is NewShares.Action.UpdateFabState -> viewModelScope.launch {
                _events.emit(NewShares.Event.UpdateFabState(action.fabState))
            }

            is NewShares.Action.TrackPiEvent -> trackSelectedTab(action.position)

            is NewShares.Action.TriggerSnackbarEvent -> viewModelScope.launch {
                _events.emit(NewShares.Event.ShowSnackbar(action.snackbarModel))
            }
        }
    }

    /**
     * Maps the position through SharesOptions.from and logs a screen-view name for that tab;
     * TrackPiEvent passes its own position here, not the stored tab.
     */
    fun trackSelectedTab(position: Int) {
        when (SharesOptions.from(position)) {
            SharesOptions.SHARED_BY_ME_TAB -> sharesAnalyticsHelper.logScreenViewEvent("shares-folder.shared-by-me")
            SharesOptions.SHARED_WITH_ME_TAB -> sharesAnalyticsHelper.logScreenViewEvent("shares-folder.shared-with-me")
        }
    }
}
