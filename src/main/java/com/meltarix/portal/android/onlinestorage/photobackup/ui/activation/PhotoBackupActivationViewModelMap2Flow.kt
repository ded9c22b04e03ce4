package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.State.PhotoBackupUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a completed backup as still active while the current UI state is disabled.
 */
class PhotoBackupActivationViewModelMap2Flow(
    private val upstream: PhotoBackupActivationViewModelMap1Flow,
    private val viewModel: PhotoBackupActivationViewModel
) : Flow<PhotoBackupUiState> {

    /**
     * Collects the already mapped UI states, so the Complete-to-Active substitution always applies
     * after toUiState has run.
     */
    override suspend fun collect(collector: FlowCollector<PhotoBackupUiState>): Unit = upstream.collect(
        PhotoBackupActivationViewModelMap2Collector(collector, viewModel)
    )
}
