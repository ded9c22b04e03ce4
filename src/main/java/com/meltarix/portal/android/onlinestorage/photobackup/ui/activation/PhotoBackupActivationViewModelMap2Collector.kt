package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationScreen.State.PhotoBackupUiState
import kotlinx.coroutines.flow.FlowCollector

class PhotoBackupActivationViewModelMap2Collector<T>(
    private val downstream: FlowCollector<PhotoBackupUiState>,
    private val viewModel: PhotoBackupActivationViewModel
) : FlowCollector<PhotoBackupUiState> {

    override suspend fun emit(value: PhotoBackupUiState) {
        var value2: PhotoBackupUiState = value
        // Compared with the view model's current UI state at emission time. Only Complete arriving
        // while that state is Disabled becomes Active; every other value passes through unchanged.
        if (value2 == PhotoBackupUiState.Complete && viewModel.photoBackupUiState == PhotoBackupUiState.Disabled) {
            value2 = PhotoBackupUiState.Active
        }
        downstream.emit(value2)
    }
}
