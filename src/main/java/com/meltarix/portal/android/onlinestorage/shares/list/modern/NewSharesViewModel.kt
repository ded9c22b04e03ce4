/*
 * Holds the shares screen's tab and visibility state and turns UI actions into state changes,
 * one-shot events or tracking calls. onAction is the single entry point. State changes go through
 * _state, while scroll, FAB and snackbar requests are emitted on the events flow from
 * viewModelScope coroutines. Tab positions are mapped through SharesOptions, which throws for any
 * position other than 0 or 1.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Action
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Event
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NewSharesViewModel(
    private val tracker: Tracker
) : ViewModel() {

    private val _state = MutableStateFlow(NewShares.State())
    val state: StateFlow<NewShares.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current collectors take each event, and an event
     * sent while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<NewShares.Event>()
    val events: SharedFlow<NewShares.Event> = _events.asSharedFlow()

    fun onAction(action: Action) {
        when (action) {
            Action.ScrollToTop -> {
                triggerScrollToTop()
            }
            is Action.TrackPiEvent -> {
                trackSelectedTab(action.position)
            }
            is Action.TabSelected -> {
                selectTab(action.position)
            }
            Action.OnItemSelected -> _state.update { it.copy(isShownToUser = true) }
            Action.OnItemUnselected -> _state.update { it.copy(isShownToUser = false) }
            is Action.UpdateFabState -> emit(Event.UpdateFabState(action.fabState))
            is Action.UpdateFabActionProvider -> emit(Event.UpdateFabActionProvider(action.fabAction))
            is Action.TriggerSnackbarEvent -> emit(Event.ShowSnackbar(action.snackbarModel))
        }
    }

    /**
     * Launches a coroutine so onAction can stay non-suspending while emit waits for collectors.
     */
    private fun emit(event: Event) {
        viewModelScope.launch { _events.emit(event) }
    }

    private fun triggerScrollToTop() {
        viewModelScope.launch {
            _events.emit(Event.ScrollToTop())
        }
    }

    /**
     * Sends the tab name to the PI_SHARE_LIST tracker section: position 0 sends sharedbyme and
     * position 1 sends sharedwithme.
     */
    private fun trackSelectedTab(position: Int) {
        when (SharesOptions.from(position)) {
            SharesOptions.SHARED_BY_ME_TAB -> {
                tracker.callTracker(TrackerSection.PI_SHARE_LIST, "sharedbyme")
            }
            SharesOptions.SHARED_WITH_ME_TAB -> {
                tracker.callTracker(TrackerSection.PI_SHARE_LIST, "sharedwithme")
            }
        }
    }

    /**
     * An unknown position throws inside update, so the state is left unchanged.
     */
    private fun selectTab(position: Int) {
        _state.update {
            it.copy(tab = SharesOptions.from(position))
        }
    }
}
