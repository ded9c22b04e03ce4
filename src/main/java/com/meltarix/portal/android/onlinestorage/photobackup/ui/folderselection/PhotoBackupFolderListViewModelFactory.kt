/*
 * Builds the folder list view model from a repository and an analytics helper that the caller
 * supplies.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository

class PhotoBackupFolderListViewModelFactory(
    private val backupFoldersRepository: BackupFoldersRepository,
    private val analyticsHelper: PhotoBackupFolderListAnalyticsHelper
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and returns a new PhotoBackupFolderListViewModel on each call; the cast
     * to T is unchecked, hence the suppression.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PhotoBackupFolderListViewModel(backupFoldersRepository, analyticsHelper) as T
    }
}
