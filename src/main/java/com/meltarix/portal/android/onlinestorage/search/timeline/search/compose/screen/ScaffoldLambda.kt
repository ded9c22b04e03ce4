package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.State

/**
 * Builds the screen scaffold from the search bar, snackbar host and body. showSuggestions and
 * animateGrid are read at construction, so a change only takes effect once a new instance is
 * built.
 */
internal class ScaffoldLambda(
    private val state: State,
    private val onAction: (Action) -> Unit,
    private val onClearSearch: () -> Unit,
    private val onCloseSuggestions: () -> Unit,
    private val focusRequester: FocusRequester,
    private val searchFocused: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val showSuggestions: Boolean,
    private val photoGridState: PhotoGridState,
    private val animateGrid: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // New top bar and content lambdas are built on every invocation. The scaffold passes its
        // inner padding to PaddingContentLambda.
        NovaScaffold(
            topBar = SearchBarLambda(
                state,
                onAction,
                onClearSearch,
                onCloseSuggestions,
                focusRequester,
                searchFocused
            ),
            snackbarHost = SnackbarLambda(snackbarHostState),
            content = PaddingContentLambda(
                showSuggestions,
                state,
                onAction,
                onCloseSuggestions,
                photoGridState,
                animateGrid
            ),
        )
    }
}
