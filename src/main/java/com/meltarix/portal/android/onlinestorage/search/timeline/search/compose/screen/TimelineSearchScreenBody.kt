package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * A composable lambda that forwards every argument unchanged to TimelineSearchScreenContent,
 * wrapped in ProvideCloudImageLoader.
 */
private class TimelineSearchScreenBody(
    private val state: TimelineSearchScreen.State,
    private val onAction: (TimelineSearchScreen.Action) -> Unit,
    private val dismissSearchInput: () -> Unit,
    private val onSearchFocusLost: () -> Unit,
    private val searchFocusRequester: FocusRequester,
    private val searchInputState: MutableState<TextFieldValue>,
    private val snackbarHostState: SnackbarHostState,
    private val showSearchBar: Boolean,
    private val gridState: PhotoGridState,
    private val isSelectionMode: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The content is composed inside ProvideCloudImageLoader so the screen and its photo grid
        // render beneath that image loader provider.
        ProvideCloudImageLoader {
            TimelineSearchScreenContent(
                state = state,
                onAction = onAction,
                dismissSearchInput = dismissSearchInput,
                onSearchFocusLost = onSearchFocusLost,
                searchFocusRequester = searchFocusRequester,
                searchInputState = searchInputState,
                snackbarHostState = snackbarHostState,
                showSearchBar = showSearchBar,
                gridState = gridState,
                isSelectionMode = isSelectionMode,
            )
        }
    }
}
