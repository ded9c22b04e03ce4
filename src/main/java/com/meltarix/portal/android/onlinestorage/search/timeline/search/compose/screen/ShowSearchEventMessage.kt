/*
 * Shows the text of a ShowMessage event in a snackbar, resolving it against the given Resources.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState

private suspend fun showSearchEventMessage(
    snackbarHostState: SnackbarHostState,
    event: TimelineSearchScreen.Event,
    resources: Resources,
) {
    // The event must be ShowMessage, because any other subtype fails the cast; showSnackbar
    // suspends until the snackbar is dismissed.
    snackbarHostState.showSnackbar(
        (event as TimelineSearchScreen.Event.ShowMessage).message.resolve(resources),
    )
}
