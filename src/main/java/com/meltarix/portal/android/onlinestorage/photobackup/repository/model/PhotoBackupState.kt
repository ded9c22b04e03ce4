/*
 * Models photo backup status as a closed set of states that callers can match exhaustively. Only
 * Uploading, Paused and OutOfStorage carry photo counts, and they also implement WithProgress.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.repository.model

sealed interface PhotoBackupState {

    data object Disabled : PhotoBackupState

    data object Pending : PhotoBackupState

    data class Uploading(val photoUploadCount: Int, val finishedPhotoUploadCount: Int) :
        PhotoBackupState,
        WithProgress

    data object Completed : PhotoBackupState

    /**
     * Only this state records whether read permission is granted, alongside the counts kept when
     * uploading stopped.
     */
    data class Paused(
        val photoUploadCount: Int,
        val finishedPhotoUploadCount: Int,
        val readPermissionsGranted: Boolean,
    ) :
        PhotoBackupState,
        WithProgress

    data class OutOfStorage(
        val photoUploadCount: Int,
        val finishedPhotoUploadCount: Int
    ) :
        PhotoBackupState,
        WithProgress

    /**
     * Marks the states that carry photo counts. Being sealed, it can only be implemented by types
     * in the same module and package.
     */
    sealed interface WithProgress
}
