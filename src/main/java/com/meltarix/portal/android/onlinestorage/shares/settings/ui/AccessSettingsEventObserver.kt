package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AccessSettingsEventObserver(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * Suspends while the flow is active; consecutive equal events are collected only once, so a
     * repeated StopSharing is dropped.
     */
    suspend fun observe() {
        fragment.accessViewModel.event
            .distinctUntilChanged()
            .collect(AccessSettingsEventCollector(fragment, snackbarHostState))
    }
}
