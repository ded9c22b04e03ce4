/*
 * Sums MediaStore file sizes per bucket id. It queries the external files table for the size and
 * bucket columns and adds each row into a map that keeps buckets in first-seen order. A failed
 * query is only logged, so the returned map may be empty or partial.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import android.provider.MediaStore

import timber.log.Timber

/**
 * This class helps calculating the total size of all filtered buckets.
 */
class BackupFolderSizeHelper(private val appContext: Context) {

    fun calculateBucketSizesFor(ids: Set<Long>): LinkedHashMap<Long, Long> {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.SIZE,
            MediaStoreColumns.BUCKET_ID
        )

        // An empty id set means no filter, so every bucket is summed; for ids {4, 9} the clause is
        // bucket_id IN (?,?) with args "4" and "9".
        val selection = if (ids.isNotEmpty()) {
            "${MediaStoreColumns.BUCKET_ID} IN (${(1..ids.size).map { "?" }.joinToString(",")})"
        } else null

        val selectionArgs = if (ids.isNotEmpty()) {
            ids.map { it.toString() }.toTypedArray()
        } else null

        val contentUri = MediaStore.Files.getContentUri("external")

        val folderSizeMap = LinkedHashMap<Long, Long>()

        runCatching {
            appContext.contentResolver.query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                val sizeIndex = cursor.getColumnIndexOrThrow(projection[0])
                val bucketIndex = cursor.getColumnIndexOrThrow(projection[1])

                while (cursor.moveToNext()) {
                    val itemSize = cursor.getLong(sizeIndex)
                    val itemBucketId = cursor.getLong(bucketIndex)

                    // A bucket's first row starts from 0; for example, sizes 100 and 250 in bucket
                    // 4 give 350.
                    val currentSize = folderSizeMap[itemBucketId] ?: 0L

                    folderSizeMap[itemBucketId] = currentSize + itemSize
                }
            }
        }.onFailure {
            Timber.w(it, "Failed to get folder sizes")
        }

        return folderSizeMap
    }
}
