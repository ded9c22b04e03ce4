/*
 * Reports internal and external storage sizes in bytes through StatFs and returns -1 instead of
 * throwing when a value can't be read. Each call queries the file system afresh, so a result
 * reflects the moment of the call, and the class keeps no state.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.os.Environment
import android.os.StatFs
import timber.log.Timber

class StorageInformationProvider {
    fun getUnusedInternalStorage(): Long {
        try {
            val stat = StatFs(Environment.getDataDirectory().path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong

            // Bytes are blocks times block size: 1,000,000 available blocks of 4096 bytes give
            // 4,096,000,000.
            return availableBlocks * blockSize
        } catch (e: Exception) {
            Timber.e(e, "Error getting unused internal storage amount.")
            // -1 marks failure, so callers must not treat it as a size.
            return -1
        }
    }

    fun getTotalInternalStorage(): Long {
        try {
            val stat = StatFs(Environment.getDataDirectory().path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong

            return totalBlocks * blockSize
        } catch (e: Exception) {
            Timber.e(e, "Error getting total internal storage amount.")
            return -1
        }
    }

    fun getUnusedExternalStorage(): Long {
        try {
            // When external storage is unmounted or emulated, no StatFs is created and the method
            // falls through to return -1.
            if (isExternalStorageMounted()) {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                val blockSize = stat.blockSizeLong
                val availableBlocks = stat.availableBlocksLong

                return availableBlocks * blockSize
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting unused external storage amount.")
        }
        return -1
    }

    fun getTotalExternalStorage(): Long {
        try {
            if (isExternalStorageMounted()) {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                val blockSize = stat.blockSizeLong
                val totalBlocks = stat.blockCountLong

                return totalBlocks * blockSize
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting total external storage amount.")
        }
        return -1
    }

    /**
     * Requires both the mounted state and non-emulated storage, so emulated storage counts as not
     * mounted here.
     */
    private fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
            !Environment.isExternalStorageEmulated()
    }
}
