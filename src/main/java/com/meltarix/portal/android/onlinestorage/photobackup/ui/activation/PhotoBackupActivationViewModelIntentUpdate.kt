package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import kotlinx.coroutines.flow.update

/**
 * Shows the folder selection layer when the backup is active or complete but no folder is enabled,
 * and tracks that the layer was exposed.
 */
internal suspend fun PhotoBackupActivationViewModel.updatePhotoBackupEnabled() {
    // Read once so the visibility check and the tracked content name both use the same state.
    val uiState = photoBackupUiState
    val noEnabledFolders = backupFoldersRepository.getEnabledFoldersCount() == 0
    val show = noEnabledFolders && (
        uiState is PhotoBackupActivationScreen.State.PhotoBackupUiState.Active ||
            uiState is PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete
        )
    // Set on every call, so the sheet hides again once a folder is enabled or the state leaves
    // Active and Complete.
    _state.update { model -> model.copy(isBottomSheetVisible = show) }

    // The expose event is logged only on calls that show the layer, once per such call.
    if (show) {
        val analytics = photoBackupActivationAnalyticsHelper.analytics
        val contentName = PhotoBackupActivationAnalyticsHelper.toContentName(uiState)
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction("photobackup-paused.folder-selection-layer") { }
        analytics.logEvent(
            AnalyticsEvent(
                contentName,
                BusinessEventType.EXPOSE,
                null,
                contentName,
                ApplicationArea.CLOUD,
                builder.extras.toList()
            )
        )
    }
}
