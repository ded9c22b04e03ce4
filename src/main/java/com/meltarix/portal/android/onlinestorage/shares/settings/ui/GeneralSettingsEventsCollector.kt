package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class GeneralSettingsEventsCollector(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState) {
    suspend fun collectEvents() {
        // An event equal to the one just before it is dropped, so identical consecutive events are
        // handled once.
        fragment.generalViewModel.event
            .distinctUntilChanged().collect(GeneralSettingsEventHandler(fragment, snackbarHostState))
    }
}
