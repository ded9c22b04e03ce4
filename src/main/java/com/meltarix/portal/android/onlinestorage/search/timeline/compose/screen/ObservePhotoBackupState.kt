package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

internal fun TimelineScreenViewModel.observePhotoBackupState(state: PhotoBackupState) {
    // update may rerun this lambda on concurrent writes, so it must only compute the new state.
    _state.update { currentState ->

        val isPhotoBackupEnabled = state != PhotoBackupState.Disabled
        // The kill switch is active while the auto-upload feature is off.
        val isPhotoBackupKillSwitchActive = !photoBackupRepository.autoUploadManager.isAutoUploadFeatureEnabled()

        // Only the first section carries the backup state, so an empty timeline stays untouched
        var items = currentState.items
        if (items.isNotEmpty()) {
            items = items.toPersistentList().mutate { list ->
                list.withFirstSectionBackupState(state)
            }
        }

        currentState.copy(
            items = items,
            isPhotoBackupEnabled = isPhotoBackupEnabled,
            isPhotoBackupKillSwitchActive = isPhotoBackupKillSwitchActive
        )
    }
}
