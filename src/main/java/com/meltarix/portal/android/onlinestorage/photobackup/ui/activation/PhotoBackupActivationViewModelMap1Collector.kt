package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.State.PhotoBackupUiState
import kotlinx.coroutines.flow.FlowCollector

class PhotoBackupActivationViewModelMap1Collector<T>(
    private val downstream: FlowCollector<PhotoBackupUiState>,
    private val viewModel: PhotoBackupActivationViewModel
) : FlowCollector<PhotoBackupState> {

    override suspend fun emit(value: PhotoBackupState) {
        // toUiState is applied at emission time, and this suspends until the downstream collector
        // has taken the value.
        downstream.emit(viewModel.toUiState(value))
    }
}
