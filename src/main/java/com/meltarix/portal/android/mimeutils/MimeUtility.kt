package com.meltarix.portal.android.mimeutils

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Mime type lookups by file name.
 */
object MimeUtility {

    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * The mime type that the file name's extension stands for, or application/octet-stream when
     * the name has no extension or the extension is unknown.
     */
    @JvmStatic
    fun getMimeTypeByExtension(filename: String?): String {
        val extension = filename?.substringAfterLast('.', "")?.lowercase(Locale.US).orEmpty()
        if (extension.isEmpty()) return DEFAULT_MIME_TYPE
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_MIME_TYPE
    }
}
