package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.SnackbarHostState

internal class AccessSettingsEventObserver(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * Suspends while the flow is active; every event is collected, a repeated one too.
     */
    suspend fun observe() {
        fragment.accessViewModel.event
            .collect(AccessSettingsEventCollector(fragment, snackbarHostState))
    }
}
