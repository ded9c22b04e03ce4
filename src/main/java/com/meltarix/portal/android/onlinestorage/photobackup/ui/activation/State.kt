package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

/**
 * Data class, so updates go through copy() and two states are equal only when every field matches.
 */
internal data class State(
    val selectedAccountEmail: String,
    val photobackupAccountEmail: String?,
    val selectedAccountName: String,
    val selectedAccountAvatarUri: String?,
    val selectedFolderCount: Int,
    val photoBackupUiState: PhotoBackupUiState,
    val missingPermissionOverlayMode: PhotoBackupActivationScreen.MissingPermissionOverlayMode?,
    val showAnotherAccountActivatedDialog: Boolean,
    val showNoFoldersFoundDialog: Boolean,
    val showNoFolderSelectedDialog: Boolean
) {
    companion object {
        /**
         * Starting state has blank account strings, no backup account, zero selected folders,
         * backup Disabled and every dialog flag false.
         */
        val INITIAL = State(
            selectedAccountEmail = "",
            photobackupAccountEmail = null,
            selectedAccountName = "",
            selectedAccountAvatarUri = null,
            missingPermissionOverlayMode = null,
            selectedFolderCount = 0,
            photoBackupUiState = PhotoBackupUiState.Disabled,
            showAnotherAccountActivatedDialog = false,
            showNoFoldersFoundDialog = false,
            showNoFolderSelectedDialog = false
        )
    }

    sealed interface PhotoBackupUiState {

        data object MissingPermission : PhotoBackupUiState

        data object Disabled : PhotoBackupUiState

        data object Active : PhotoBackupUiState

        data object Complete : PhotoBackupUiState

        /**
         * Both counts are kept as given, for example uploadedCount 3 and totalCount 10 for three
         * of ten items.
         */
        data class Uploading(val uploadedCount: Int, val totalCount: Int) :
            PhotoBackupUiState

        data object StorageFull : PhotoBackupUiState

        data object Paused : PhotoBackupUiState
    }
}
