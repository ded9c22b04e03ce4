package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import kotlinx.coroutines.withContext

/**
 * Disable the Photo Backup and enable the Photo Backup again
 */
internal suspend fun PhotoBackupActivationViewModel.disableAndEnablePhotoBackup() {
    // The disable call runs on the repository's IO dispatcher, and enablePhotoBackup starts only
    // after it has returned.
    withContext(photoBackupRepository.ioDispatcher) {
        photoBackupRepository.disablePhotoBackup()
    }
    enablePhotoBackup()
}
