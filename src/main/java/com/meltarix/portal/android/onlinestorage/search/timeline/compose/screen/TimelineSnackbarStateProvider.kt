/*
 * Gives the timeline screen its own snackbar host state, created once per provider instance and
 * exposed through SnackbarStateProvider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.material3.SnackbarHostState

import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider

class TimelineSnackbarStateProvider : SnackbarStateProvider {
    override val snackbarHostState = SnackbarHostState()
}
