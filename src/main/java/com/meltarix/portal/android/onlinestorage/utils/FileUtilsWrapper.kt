/*
 * Exposes static FileUtils lookups through an instance, and prunes the OOV preview cache
 * oldest-first once it reaches a size limit.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.storageSizeOfNormalized
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import java.io.File

class FileUtilsWrapper {
    fun isFileOnDisk(accountId: AccountId, resource: Resource): Boolean {
        return FileUtils.getFileForUri(accountId, resource) != null
    }

    fun getOOVPreviewCacheDir(): File = FileUtils.getOOVPreviewCacheDir()

    /**
     * Once the preview cache reaches [maxSize], deletes the oldest files so that the newest ones
     * up to [maxSize] minus [reduceSizeTo] are kept. Returns the deleted files.
     */
    fun pruneOOVPreviewCache(maxSize: DigitalStorage, reduceSizeTo: DigitalStorage): List<File> {
        // cacheFiles is a lazy Sequence, so each later use (sumOf, indexOfFirst, drop) walks and
        // sorts the directory again, newest first.
        val cacheFiles = FileUtils.getOOVPreviewCacheDir().walkTopDown()
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }

        val usedSpace = cacheFiles.sumOf { it.length() }

        if (usedSpace.toStorageSize() >= maxSize) {
            val sizeToKeep = (maxSize.inBytes - reduceSizeTo.inBytes).storageSizeOfNormalized()
            var keptSize = DigitalStorage(0L)

            // Example: maxSize 100 and reduceSizeTo 30 keep 70. With files of 50, 30 and 40 bytes
            // newest first, the running total passes 70 at the second file, so only the 50-byte
            // file stays.
            val firstIndexToDelete = cacheFiles.indexOfFirst { file ->
                keptSize = file.length().toStorageSize() + keptSize
                keptSize > sizeToKeep
            }

            // -1 means the running total never passed sizeToKeep; returned files are listed
            // whether or not delete succeeded.
            if (firstIndexToDelete != -1) {
                return cacheFiles
                    .drop(firstIndexToDelete)
                    .onEach { file -> file.delete() }
                    .toList()
            }
        }

        return emptyList()
    }
}
