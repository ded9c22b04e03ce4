package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.util.viewmodel.Event

// Loads the folder to edit and opens the expire-days bottom sheet for it
internal suspend fun FolderManagementViewModel.runLoadParentFolder(folderIdToEdit: Long) {
    // Suspends until the folder is loaded, then publishes it as the sheet's event.
    loadFolderToEdit(folderIdToEdit).run { _openExpireDaysBottomSheetEvent.value = Event(this) }
}
