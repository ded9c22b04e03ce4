package com.meltarix.portal.android.onlinestorage.photo

import java.io.File
import java.io.FileFilter

/** Accepts the photo files that FileUtils.createPhotoUploadFile names in the photo upload dir. */
class PhotoUploadFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.name.startsWith("img_") && file.name.endsWith(".jpg")
}
