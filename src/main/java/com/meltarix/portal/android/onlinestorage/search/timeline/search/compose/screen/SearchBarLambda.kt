package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.State
import com.meltarix.portal.mailview.ui.MailViewFragmentLambda7

internal class SearchBarLambda(
    private val state: State,
    private val onAction: (Action) -> Unit,
    private val onClearSearch: () -> Unit,
    private val onCloseSuggestions: () -> Unit,
    private val focusRequester: FocusRequester,
    private val searchFocused: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The focus requester and focus listener go on the top app bar, not on the Column, so
        // focus is tracked only for the bar. The listener is remembered without keys, so it keeps
        // the searchFocused it captured on first composition.
        val modifier =
            Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(remember { MailViewFragmentLambda7(1, searchFocused) })
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The filter row sits below the bar and animates in and out as state.showFilters
            // changes.
            SearchTopAppBar(
                state = state,
                onAction = onAction,
                onClearSearch = onClearSearch,
                onCloseSuggestions = onCloseSuggestions,
                modifier = modifier,
            )
            // Qualified so the non-scoped overload is used instead of ColumnScope.AnimatedVisibility
            androidx.compose.animation.AnimatedVisibility(
                visible = state.showFilters,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TimelineSearchFilterRow(
                    state = state,
                    onCloseSuggestions = onCloseSuggestions,
                    onAction = onAction,
                )
            }
        }
    }
}
