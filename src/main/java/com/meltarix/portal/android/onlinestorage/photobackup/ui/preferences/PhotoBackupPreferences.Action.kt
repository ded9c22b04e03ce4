package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

internal sealed interface Action {
    /**
     * Only Switchable items come through here; Cellular changes go through the cellular actions
     * below.
     */
    data class RequestSwitchableChange(val switchable: PreferencesItem.Switchable, val newValue: Boolean) : Action
    data object DisablePhotoBackupClicked : Action
    data class ConfirmConfirmationDialog(val type: ConfirmationDialogType) : Action
    data object DismissConfirmationDialog : Action
    /**
     * A plain class, not a data object, so every instance is unequal to every other under equals.
     */
    class CancelConfirmationDialog : Action

    data object ShowCellularDialog : Action
    data object DismissCellularDialog : Action
    data object EnableCellular : Action
    data object DisableCellular : Action

    data object PermissionsGranted : Action
    data object PermissionsDenied : Action
    data object OnBackClicked : Action

    data object PausePhotoBackupClicked : Action
    data object ResumePhotoBackup : Action
}
