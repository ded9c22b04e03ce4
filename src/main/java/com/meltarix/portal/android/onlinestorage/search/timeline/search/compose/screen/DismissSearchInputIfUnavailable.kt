/*
 * Dismisses the search input only when the state says locations cannot be searched; otherwise it
 * does nothing.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

private suspend fun dismissSearchInputIfUnavailable(
    state: TimelineSearchScreen.State,
    dismissSearchInput: () -> Unit,
) {
    if (!state.canSearchLocations) {
        dismissSearchInput()
    }
}
