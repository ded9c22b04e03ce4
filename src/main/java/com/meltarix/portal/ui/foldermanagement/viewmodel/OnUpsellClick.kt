package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage

// Reports that no further folder can be created
internal suspend fun FolderManagementViewModel.runOnUpsellClick() {
    // Always sends the same error, and nothing else happens on this click.
    _errorMessageEvents.send(ErrorMessage(R.string.cannot_create_folder))
}
