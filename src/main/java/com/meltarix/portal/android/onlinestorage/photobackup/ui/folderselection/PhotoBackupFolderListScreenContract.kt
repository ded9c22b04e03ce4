/*
 * Defines the folder list screen's contract: events going out of the screen, user actions coming
 * in, and the state it renders.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.BackupFolderModel
import kotlinx.collections.immutable.ImmutableList

object PhotoBackupFolderListScreen {
    sealed interface Event {
        data object CloseUi : Event
    }

    /**
     * IndividualFolderToggled carries the folder that was tapped, and AllFoldersToggled carries
     * the new switch value.
     */
    sealed interface UiAction {
        data class IndividualFolderToggled(val folder: BackupFolderModel) :
            UiAction

        data class AllFoldersToggled(val isToggleOn: Boolean) : UiAction
        data object CloseSettings : UiAction
        data object FolderSelectionConfirmed : UiAction
        data object OnResume : UiAction
    }

    /**
     * The folders list is immutable, so each change needs a new UiState.
     */
    data class UiState(
        val folders: ImmutableList<BackupFolderModel>,
        val isLoading: Boolean
    )
}
