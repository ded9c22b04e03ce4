/*
 * Supplies ViewModelProvider with a BackupDialogViewModel built from the five dependencies held by
 * the factory, creating a new instance on each create call. Any other requested class is rejected
 * with an exception.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class BackupDialogViewModelFactory(
    private val androidPermissions: AndroidPermissions,
    private val photoBackupRepository: PhotoBackupRepository,
    private val backupFoldersRepository: BackupFoldersRepository,
    private val accountManager: OnlineStorageAccountManager,
    private val analyticsHelper: BackupDialogAnalyticsHelper
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast below cannot be checked by the compiler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for BackupDialogViewModel and for any of its supertypes such as ViewModel, so the
        // cast to T holds.
        return if (modelClass.isAssignableFrom(BackupDialogViewModel::class.java)) {
            BackupDialogViewModel(
                androidPermissions,
                photoBackupRepository,
                backupFoldersRepository,
                accountManager,
                analyticsHelper
            ) as T
        } else {
            // Names the rejected class in the message to help trace a wrong provider setup.
            throw IllegalArgumentException(
                "${modelClass.canonicalName} is not assignable from BackupDialogViewModel"
            )
        }
    }
}
