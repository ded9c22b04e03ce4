package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.State.PhotoBackupUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each [PhotoBackupState] of the upstream flow to its [PhotoBackupUiState].
 */
class PhotoBackupActivationViewModelMap1Flow(
    private val upstream: StateFlow<PhotoBackupState>,
    private val viewModel: PhotoBackupActivationViewModel
) : Flow<PhotoBackupUiState> {

    /**
     * Each collect starts its own collection of the upstream state flow. Every emitted state goes
     * through the view model's toUiState before reaching the collector.
     */
    override suspend fun collect(collector: FlowCollector<PhotoBackupUiState>) = upstream.collect(
        PhotoBackupActivationViewModelMap1Collector(collector, viewModel)
    )
}
