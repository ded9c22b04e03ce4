package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreenViewModel

/**
 * Binds one tab state to the timeline view model's selection, app bar, FAB and snackbar providers
 * while the effect lives.
 */
public class TimelineTabEffect(
    private val state: TabState,
    private val model: TimelineScreenViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        val listener = model.selectionListener
        val topAppBarStateProvider = model.topAppBarStateProvider
        val fabStateProvider = model.fabStateProvider
        val fabActionProvider = model.fabActionProvider
        val snackbarStateProvider = model.snackbarStateProvider
        // All providers are assigned before initializeState is called.
        state.tabSelectionListener = listener
        state.topAppBarStateProvider = topAppBarStateProvider
        state.fabStateProvider = fabStateProvider
        state.fabActionProvider = fabActionProvider
        state.snackbarStateProvider = snackbarStateProvider
        state.initializeState()
        // The same tab state is handed to the dispose handler.
        return TimelineTabContentOnDispose(state = state)
    }
}
