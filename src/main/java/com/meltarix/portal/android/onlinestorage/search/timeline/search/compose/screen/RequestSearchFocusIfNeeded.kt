/*
 * Moves focus to the search field only when canSearchLocations is true and hasSearch is false; any
 * other combination leaves focus alone.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestSearchFocusIfNeeded(
    state: TimelineSearchScreen.State,
    searchFocusRequester: FocusRequester,
) {
    if (state.canSearchLocations && !state.hasSearch) {
        searchFocusRequester.requestFocus()
    }
}
