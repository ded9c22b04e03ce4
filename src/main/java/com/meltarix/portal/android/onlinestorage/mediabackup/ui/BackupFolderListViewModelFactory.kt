/*
 * Builds BackupFolderListViewModel for a ViewModelProvider, passing its four dependencies, so the
 * view model's ioDispatcher keeps its default. A request for any class that fails the
 * assignability check throws instead of returning an instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class BackupFolderListViewModelFactory(
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val eventBus: BackupFolderListFinishedEventBus,
    private val tracker: Tracker,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for BackupFolderListViewModel and any of its supertypes, such
        // as ViewModel, so the unchecked cast to T holds.
        return if (
            modelClass.isAssignableFrom(
                BackupFolderListViewModel::class.java
            )
        ) {
            BackupFolderListViewModel(
                syncDatabaseHelper,
                backupFolderHelperTools,
                eventBus,
                tracker
            ) as T

        } else {
            // The message names the requested class by its canonical name, which is null for
            // classes without one.
            throw RuntimeException(
                "${modelClass.canonicalName} is not assignable from BackupFolderListViewModel"
            )
        }
    }
}
