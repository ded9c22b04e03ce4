/*
 * Rewrites stored backup folder paths into the relative form that media queries use on Android 10
 * and later. migrateStoredPathsIfNeeded asks the nested Migrator whether any stored folder still
 * holds an absolute path. If one does, it looks up each stored folder's bucket in the image
 * collection and then in the video collection. Folders whose bucket yields a relative path are
 * saved again with that path and all other fields copied, and folders with no match are deleted
 * from the sync database.
 */
package com.meltarix.portal.android.onlinestorage.receiver

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreColumns
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import java.io.File
import java.util.ArrayList

class BackupFoldersMigrator(
    private val migrator: Migrator,
    private val syncDatabaseHelper: SyncDatabaseHelper
) {

    fun migrateStoredPathsIfNeeded() {
        // Nothing happens below API level Q, where MediaStore's RELATIVE_PATH column first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val absoluteBackupFolders = migrator.getAbsolutePathBackupFolders()
            val backupFolders = absoluteBackupFolders.isNotEmpty()
            // Once any folder is absolute, every stored folder is processed, including ones that
            // are already relative.
            if (backupFolders) {
                val foldersToMigrate = syncDatabaseHelper.queryAllFolders()
                val failedToMigrateFolders = ArrayList<BackupFolder>()
                val successfullyMigrated = ArrayList<BackupFolder>()

                for (backupFolder in foldersToMigrate) {
                    val bucketId = backupFolder.getBucketId()
                    // Images are tried first; the video collection is queried only when the image
                    // lookup returns null.
                    val relativePathForBucketId =
                        migrator.getRelativePathForBucketId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketId)
                            ?: migrator.getRelativePathForBucketId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketId)
                    if (relativePathForBucketId == null) {
                        failedToMigrateFolders.add(backupFolder)
                        continue
                    }

                    val migratedFolder = BackupFolder(
                        backupFolder.getBucketName(),
                        backupFolder.getBucketId(),
                        relativePathForBucketId,
                        backupFolder.getLastPhotoId(),
                        backupFolder.getLastVideoId(),
                        backupFolder.isEnabled(),
                        backupFolder.includeSubfolders(),
                        backupFolder.getSizeBytes()
                    )

                    successfullyMigrated.add(migratedFolder)
                }

                // Unmatched folders are removed by id, because a bucket with no image or video
                // left offers no relative path to store.
                syncDatabaseHelper.performDeleteFolders(
                    "id = ?",
                    SyncDatabaseHelper.formWhereIdArgs(failedToMigrateFolders)
                )
                syncDatabaseHelper.updateFolders(successfullyMigrated)
            }
        }
    }

    class Migrator(private val contentResolver: ContentResolver, private val syncDatabaseHelper: SyncDatabaseHelper) {

        /**
         * Returns the stored folders whose path starts with the file separator; a null path counts
         * as empty and is left out.
         */
        fun getAbsolutePathBackupFolders(): List<BackupFolder> {
            val kioskDbFolders = syncDatabaseHelper.queryAllFolders()
            val result = ArrayList<BackupFolder>()
            for (backupFolder in kioskDbFolders) {
                val absolutePath = backupFolder.getPath() ?: ""
                if (absolutePath.startsWith(File.separatorChar)) {
                    result.add(backupFolder)
                }
            }
            return result
        }

        fun getRelativePathForBucketId(uri: Uri, bucketId: Long): String? {
            // Queries at most one row of the bucket and returns its relative path if it is not null
            val projection = arrayOf(MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH)

            // QUERY_ARG_LIMIT caps the result at one row, so the loop reads at most one path; a
            // null cursor or a null value in that row gives null.
            val queryArgs = Bundle()
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
            queryArgs.putString(
                ContentResolver.QUERY_ARG_SQL_SELECTION,
                MediaStoreColumns.BUCKET_ID + " = ?"
            )
            queryArgs.putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                arrayOf(bucketId.toString())
            )
            var relativePath: String? = null
            val cursor = contentResolver.query(uri, projection, queryArgs, null)
            cursor?.use {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
                while (cursor.moveToNext()) {
                    val settingPath = cursor.getString(index)
                    if (settingPath != null) {
                        relativePath = settingPath
                        break
                    }
                }
            }
            return relativePath
        }
    }
}
