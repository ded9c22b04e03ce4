package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util

import android.webkit.MimeTypeMap
import kotlin.jvm.JvmStatic
import org.apache.commons.io.FilenameUtils

object MimeUtils {

    @JvmStatic
    fun guessContentTypeFromName(name: String?): String {
        if (name == null) return "*/*"

        // Lowercasing makes "A.JPG" and "a.jpg" look up the same extension.
        val extension = name.lowercase().let { FilenameUtils.getExtension(it) }
        val guessedContentType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)

        return if (guessedContentType.isNullOrEmpty()) {
            // The ".exe" extension gets a fixed type only when the platform map has none.
            if (extension == "exe") {
                "application/x-msdownload"
            } else {
                "*/*"
            }
        } else {
            guessedContentType
        }
    }

    @JvmStatic
    fun isImage(mimeType: String?) = mimeType?.startsWith("image/") ?: false

    @JvmStatic
    fun isAudio(mimeType: String?) = mimeType?.startsWith("audio/") ?: false

    @JvmStatic
    fun isVideo(mimeType: String?) = mimeType?.startsWith("video/") ?: false
}
