/*
 * Reads device backup folders as UI models and writes their enabled flags back. Both backupFolders
 * and getBackupFolders sync folders into the database before reading them, so they start from the
 * same data. updateBackupFolders commits its changes, then fires backupFolderUpdatesTrigger, which
 * makes backupFolders query again and emit. It calls autoUploadManager only after that.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.BackupFolderModel

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow

class BackupFoldersRepository(
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val autoUploadManager: AutoUploadManager,
    internal val ioDispatcher: CoroutineContext
) {

    // Emits the freshly synced folders first, then a new list on every folder update in the database.
    val backupFolders: StateFlow<List<BackupFolderModel>> = CoroutineScope(SupervisorJob() + ioDispatcher).let { scope ->
        flow {
            val initialSnapshot = withContext(ioDispatcher) {
                backupFolderHelperTools.syncBackupFolders()
                syncDatabaseHelper.queryAllFolders()
                    .map { it.toUiModel() }
            }
            emit(initialSnapshot)

            // Each trigger event queries every folder again on the io scheduler. LATEST drops
            // older lists when the collector falls behind.
            val folderUpdates = syncDatabaseHelper.backupFolderUpdatesTrigger
                .map { syncDatabaseHelper.queryAllFolders() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .map { backupFolders ->
                    backupFolders.map { it.toUiModel() }
                }
            emitAll(folderUpdates)
        }.stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )
    }

    // Syncs the folders with the device first, then reads them all, as the first list of backupFolders does.
    suspend fun getBackupFolders(): List<BackupFolderModel> = withContext(ioDispatcher) {
        backupFolderHelperTools.syncBackupFolders()
        syncDatabaseHelper.queryAllFolders().map { it.toUiModel() }
    }

    /**
     * This count and the next one read the database as last synced and don't sync first, unlike
     * getBackupFolders.
     */
    suspend fun getEnabledFoldersCount(): Int = withContext(ioDispatcher) {
        syncDatabaseHelper.countEnabledBackupFolders()
    }

    suspend fun getBackupFoldersCount(): Int = withContext(ioDispatcher) {
        syncDatabaseHelper.countAllBackupFolders()
    }

    suspend fun updateBackupFolders(folders: List<BackupFolderModel>) {
        withContext(ioDispatcher) {
            // If a folderId appears more than once, the last entry wins.
            val foldersSettings = folders.associate { it.folderId to it.isEnabled }

            val database = syncDatabaseHelper.openHelper.writableDatabase
            // If any update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every folder's change. The trigger and auto-upload steps after the try block
            // are skipped too.
            try {
                database.beginTransaction()
                for ((folderId, isEnabled) in foldersSettings) {
                    // Only true enables a folder. Any other value is written as disabled and also
                    // resets the positions below.
                    val enabled = isEnabled == true
                    val values = ContentValues()
                    values.put("is_enabled", enabled)
                    // Disabled folders restart from scratch when they are enabled again
                    if (!enabled) {
                        values.put("last_photo_id", -1)
                        values.put("last_video_id", -1)
                    }
                    // Rows are matched by id, so a folderId with no row in Folders writes nothing.
                    database.updateWithOnConflict(
                        "Folders",
                        values,
                        "id = ?",
                        arrayOf(folderId.toString()),
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // This fires only after the commit, so the query that backupFolders runs again sees
            // the new flags.
            syncDatabaseHelper.backupFolderUpdatesTrigger.onNext(Any())

            autoUploadManager.startOrStopAutoUpload(false)
        }
    }

    companion object {
        /**
         * A null bucketName becomes an empty string, and sizeBytes is converted with
         * toStorageSize.
         */
        private fun BackupFolder.toUiModel(): BackupFolderModel {
            return BackupFolderModel(
                bucketId,
                bucketName ?: "",
                sizeBytes.toStorageSize(),
                isEnabled
            )
        }
    }
}
