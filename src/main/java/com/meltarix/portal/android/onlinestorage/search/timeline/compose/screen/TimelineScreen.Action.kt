package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem

/**
 * Every user input the timeline screen can send. Data objects carry no payload; data classes carry
 * what the input needs, such as an album id or the tapped resource.
 */
internal sealed interface Action {
    data object OnEnableAutoUploadClicked : Action
    data object OnDismissBackupDialog : Action
    data object OnDismissActionBottomSheet : Action
    data object OnBackupStatusClicked : Action
    data object OnBackupStatusShown : Action
    /**
     * A Set, so each id appears at most once; an empty set is a valid value.
     */
    data class OnSelectionChanged(val selectedIds: Set<String>) : Action
    data object OnRefresh : Action
    data class OnShowPermissionSettingsSnackBar(val message: String, val action: String) : Action
    data object OnImportMediaClicked : Action
    data object OnCameraPermissionGranted : Action
    data object OnTakePhotoClicked : Action
    data class OnPhotoTaken(val success: Boolean) : Action
    data object OnUpgradeStorage : Action
    data object OnUploadFilesClicked : Action
    data object OnCreateMomentClicked : Action
    data class OnAlbumClick(val albumId: String) : Action
    data class OnPlayAlbumInStoryMode(val albumId: String) : Action
    data object OnAutoUploadSettingsClicked : Action
    data object OnShareFileClicked : Action
    data class OnTopAppBarHost(val topAppBarHost: TopAppBarHost) : Action
    data class OnScrollChanged(val position: Int) : Action
    data class OnFastScrollDraggingChanged(val isDragging: Boolean) : Action
    data class OnItemClick(val resource: PhotoGridItem.Resource) : Action
}
