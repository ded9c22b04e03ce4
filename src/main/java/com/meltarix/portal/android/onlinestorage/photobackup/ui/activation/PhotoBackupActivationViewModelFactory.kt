/*
 * Builds PhotoBackupActivationViewModel instances for a ViewModelProvider and passes along the six
 * dependencies the factory was given, while a request for any other class ends in an exception.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class PhotoBackupActivationViewModelFactory(
    private val avatarRepository: AccountAvatarRepository,
    private val accountManager: OnlineStorageAccountManager,
    private val backupFoldersRepository: BackupFoldersRepository,
    private val photoBackupRepository: PhotoBackupRepository,
    private val photoBackupActivationAnalyticsHelper: PhotoBackupActivationAnalyticsHelper,
    private val androidPermissions: AndroidPermissions
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for PhotoBackupActivationViewModel, or for any supertype
        // of it such as ViewModel itself, receive the new instance.
        if (modelClass.isAssignableFrom(PhotoBackupActivationViewModel::class.java)) {
            // The unchecked cast to T holds because the check above confirmed that T accepts this
            // type.
            return PhotoBackupActivationViewModel(
                avatarRepository,
                accountManager,
                backupFoldersRepository,
                photoBackupRepository,
                photoBackupActivationAnalyticsHelper,
                androidPermissions
            ) as T
        }
        // Reached whenever the requested class is not PhotoBackupActivationViewModel or one of its
        // supertypes.
        throw IllegalArgumentException(modelClass.canonicalName + " is not assignable from PhotoBackupActivationViewModel")
    }
}
