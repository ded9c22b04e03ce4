/*
 * Decides whether the missing backup folder dialog should appear, from the photo backup account
 * and state, the enabled folder count, and a timestamp in shared preferences. The store only reads
 * that timestamp. All four checks must pass, and they are evaluated in order with
 * short-circuiting, so the folder count is queried only for a backup account in state Completed or
 * Pending.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.data

import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

/**
 * The timestamp is read as epoch seconds with a default of 0, so an unset key counts as last shown
 * at the epoch and the time check passes.
 */
class MissingBackupFolderDialogStore(
    private val photoBackupRepository: PhotoBackupRepository,
    private val backupFoldersRepository: BackupFoldersRepository,
    internal val sharedPreferences: SharedPreferences,
) {
    /**
     * True when the backup account has no enabled folders and the dialog was last shown
     * longer than [MINIMUM_DURATION_BETWEEN] ago.
     */
    suspend fun shouldShowDialog(): Boolean =
        photoBackupRepository.isSelectedAccountPhotoBackupAccount() &&
            photoBackupRepository.state.value in listOf(PhotoBackupState.Completed, PhotoBackupState.Pending) &&
            backupFoldersRepository.getEnabledFoldersCount() == 0 &&
            Clock.System.now() - Instant.fromEpochSeconds(
                sharedPreferences.getLong("photobackup_no_folders_dialog_timestamp", 0),
            ) > MINIMUM_DURATION_BETWEEN

    companion object {
        /**
         * The check is strictly greater, so exactly 7 days since the last showing still returns
         * false.
         */
        private val MINIMUM_DURATION_BETWEEN = 7.toDuration(DurationUnit.DAYS)
    }
}
