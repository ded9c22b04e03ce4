/*
 * Defines the photo backup preferences screen's contract: State holds the item list and flags,
 * Action lists what the screen sends, and Event lists what it receives. Switchable items change in
 * one step through RequestSwitchableChange, while Cellular goes through its own dialog actions.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Groups the photo backup preferences screen's state, its items, the actions it accepts and the events it emits.
 */
object PhotoBackupPreferences {
    /**
     * With every default, the screen has no items and no dialog, and the backup is neither
     * activated nor resumed; uploadFromMillis starts at -1.
     */
    data class State(
        val preferences: ImmutableList<PreferencesItem> = persistentListOf(),
        val isPhotoBackupResumed: Boolean = false,
        val isPhotoBackupActivated: Boolean = false,
        val showCellularPopup: Boolean = false,
        val confirmationDialogType: ConfirmationDialogType? = null,
        val uploadFromMillis: Long = -1L
    )

    sealed class PreferencesItem {
        sealed interface Switchable {
            val isEnabled: Boolean
        }

        data class ChargingOnly(override val isEnabled: Boolean) : PreferencesItem(), Switchable
        data class Roaming(override val isEnabled: Boolean) : PreferencesItem(), Switchable
        data class UploadOnlyNewMedia(override val isEnabled: Boolean) : PreferencesItem(), Switchable
        /**
         * Cellular is not Switchable, so it cannot go in RequestSwitchableChange; it changes
         * through ShowCellularDialog, EnableCellular and DisableCellular.
         */
        data class Cellular(val isEnabled: Boolean) : PreferencesItem()
        data class Photos(override val isEnabled: Boolean) : PreferencesItem(), Switchable
        data class Videos(override val isEnabled: Boolean) : PreferencesItem(), Switchable
    }

    sealed interface Action {
        data class RequestSwitchableChange(val switchable: PreferencesItem.Switchable, val newValue: Boolean) : Action
        data object DisablePhotoBackupClicked : Action
        data class ConfirmConfirmationDialog(val type: ConfirmationDialogType) : Action
        data object DismissConfirmationDialog : Action
        /**
         * A plain class, unlike its neighbours, so under equals each instance differs from every
         * other.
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

    /**
     * Which confirmation the dialog asks for: stopping the photo backup or pausing it.
     */
    enum class ConfirmationDialogType { DISABLE_PHOTO_BACKUP, PAUSE_PHOTO_BACKUP }

    sealed interface Event {
        /**
         * An array property compares by reference in a data class's equals, so two events with the
         * same permission contents are not equal.
         */
        data class RequestPermissions(val permissions: Array<String>) : Event
        data object NavigateBack : Event
        data object TriggerGoToSettingsSnackbar : Event
    }
}
