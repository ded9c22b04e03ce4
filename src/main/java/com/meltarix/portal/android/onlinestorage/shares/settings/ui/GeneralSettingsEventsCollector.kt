/*
 * Collects the general view model's event flow and hands every event to a new
 * GeneralSettingsEventHandler. collectEvents suspends for as long as the collection runs.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.SnackbarHostState

internal class GeneralSettingsEventsCollector(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState) {
    suspend fun collectEvents() {
        fragment.generalViewModel.event
            .collect(GeneralSettingsEventHandler(fragment, snackbarHostState))
    }
}
