/*
 * Switches the account's alphabetic sorting setting and publishes it, first sorting the stored
 * folders when sorting is turned on.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import timber.log.Timber

internal suspend fun FolderManagementViewModel.runSetAlphabeticSorting(isEnabled: Boolean) {
    account?.let {
        // Passing the current value does nothing: no resort and no LiveData update.
        if (it.isAlphabeticSortingEnabled != isEnabled) {
            if (isEnabled) {
                folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(
                    it.mUuid
                ) { e: Exception ->
                    Timber.e(e, "alphabetic sorting failed")
                }
            }

            it.isAlphabeticSortingEnabled = isEnabled
            _alphabeticSortingLiveData.value = isEnabled
        }
    }
}
