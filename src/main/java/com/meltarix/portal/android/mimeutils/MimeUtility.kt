package com.meltarix.portal.android.mimeutils

import com.meltarix.portal.entity.AttachmentHelper

/**
 * Mime type lookups by file name.
 */
object MimeUtility {

    /**
     * The mime type that the file name's extension stands for, or application/octet-stream when
     * the name has no extension or the extension is unknown.
     */
    @JvmStatic
    fun getMimeTypeByExtension(filename: String?): String =
        AttachmentHelper.getMimeTypeFromFileName(filename.orEmpty())
}
