/*
 * Creates and caches permanent and cache directories for each account, names cache files by
 * resource id, eTag and extension, and guards deletions. The two maps are filled lazily by the
 * directory getters and then serve as the allow-list for deletion checks. A file under an account
 * directory is accepted only after that account's getter has run in this process. deleteIfExists
 * runs the check first, so a path outside every allowed place throws instead of being deleted.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util

import android.os.Environment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic
import org.apache.commons.io.FilenameUtils
import timber.log.Timber

object SmartDriveFileUtils {

    @JvmField
    val sUserPermanentDirectories = LinkedHashMap<AccountId, File>()

    @JvmField
    val sUserCacheDirectories = LinkedHashMap<AccountId, File>()

    @JvmStatic
    fun getUserPermanentDirectory(accountId: AccountId, directory: File?): File {
        // The first call for an account fixes its directory, and later calls return the cached
        // File even if a different parent is passed.
        return sUserPermanentDirectories.getOrPut(accountId) {
            File(
                "$directory/${accountId.value}",
            ).apply { createDirectoryIfNeeded(this) }
        }
    }

    @JvmStatic
    fun getUserCacheDirectory(accountId: AccountId, directory: File?): File {
        return sUserCacheDirectories.getOrPut(accountId) {
            File(
                "$directory/${accountId.value}",
            ).apply { createDirectoryIfNeeded(this) }
        }
    }

    @JvmStatic
    fun createDirectoryIfNeeded(directory: File) {
        // A mkdirs failure is only logged, so callers still get a File that may not exist.
        if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("Creation of directory failed: %s", directory)
        }
    }

    @JvmStatic
    fun getCacheFile(directory: File?, accountId: AccountId, smartDriveResource: Resource): File {

        val cacheFileName = getFileName(smartDriveResource)

        val userCacheDirectory = getUserCacheDirectory(accountId, directory)

        return File(userCacheDirectory, cacheFileName)
    }

    @JvmStatic
    fun getFileName(smartDriveResource: Resource) : String {
        val extension = FilenameUtils.getExtension(smartDriveResource.name)

        // For example, id "r1", eTag "7" and name "a.tar.gz" give "r1___7.gz". A name without an
        // extension ends in a bare dot. A new eTag produces a new file name, so stale cached
        // copies are not reused.
        return "${smartDriveResource.resourceId}___${smartDriveResource.eTag}.$extension"
    }

    @JvmField
    val UUID_PATTERN =
        """/[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}/""".toRegex()

    @JvmStatic
    fun deleteIfExists(file: File?) {
        /* Files outside '.mail', '.onlinestorage' and UUID paths must lie in a known user directory or in downloads. */
        assertFileInInternalDirectoryOrInDownloads(file)

        if (file != null && file.exists() && !file.delete()) {
            Timber.e("Failed to delete file: %s", file)
        }
    }

    fun assertFileInInternalDirectoryOrInDownloads(file: File?) {
        if (file == null) return
        val filePath = file.absolutePath
        // Paths inside '.mail', '.onlinestorage' or a UUID directory need no further check
        if (filePath.isEmpty() ||
            filePath.contains(".mail") ||
            filePath.contains(".onlinestorage") ||
            UUID_PATTERN.containsMatchIn(filePath)
        ) {
            return
        }

        for (smartDriveDirectory in sUserPermanentDirectories.values) {
            if (isSubDirectory(smartDriveDirectory, file)) {
                return
            }
        }

        for (smartDriveDirectory in sUserCacheDirectories.values) {
            if (isSubDirectory(smartDriveDirectory, file)) {
                return
            }
        }

        val downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        if (isSubDirectory(downloadsDirectory, file)) {
            return
        }

        // check(false) always throws IllegalStateException with this message, and deleteIfExists
        // lets it propagate.
        check(
            false,
        ) { "Trying to delete a file not from internal app storage or in download directory: $filePath" }
    }

    fun isSubDirectory(
        smartDriveDirectory: File,
        file: File,
    ): Boolean {
        // This matches when the directory path plus a separator appears in the file's absolute
        // path. So "/d/42/x" is inside "/d/42" but "/d/420/x" is not, and the directory itself
        // never matches.
        return file.absolutePath.contains(
            "${smartDriveDirectory.absolutePath}${File.separator}",
        )
    }
}
