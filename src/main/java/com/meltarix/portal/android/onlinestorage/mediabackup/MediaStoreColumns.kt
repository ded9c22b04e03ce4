package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Build
import android.provider.MediaStore

/**
 * Column names used for MediaStore queries.
 *
 * From SDK 29 on, [MediaStore.MediaColumns.RELATIVE_PATH] is used instead of the deprecated
 * [MediaStore.MediaColumns.DATA] column, e.g. [MediaStore.MediaColumns.RELATIVE_PATH] = `DCIM/Pictures/`.
 */
@Suppress("DEPRECATION")
internal object MediaStoreColumns {

    const val BUCKET_ID: String = "bucket_id"

    const val BUCKET_DISPLAY_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    const val DATE_TAKEN = MediaStore.Images.ImageColumns.DATE_TAKEN

    /**
     * Chosen once, when the object is first used. SDK 29 and later use the relative path, older
     * versions use the absolute DATA path.
     */
    @JvmField
    val RELATIVE_OR_ABSOLUTE_PATH: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.MediaColumns.RELATIVE_PATH else MediaStore.MediaColumns.DATA
}
