package com.meltarix.portal.entity

import android.webkit.MimeTypeMap

/**
 * Mime type and encoded size of attachments.
 */
class AttachmentHelper {

    fun getMimeTypeFromFileName(fileName: String): String = Companion.getMimeTypeFromFileName(fileName)

    fun calculateBase64Size(size: Long): Long = Companion.calculateBase64Size(size)

    companion object {
        private const val DEFAULT_MIME_TYPE = "application/octet-stream"

        /** The mime type that the file name's extension stands for, or application/octet-stream. */
        fun getMimeTypeFromFileName(fileName: String): String {
            val extension = fileName.substringAfterLast('.', "").lowercase()
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_MIME_TYPE
        }

        /** Base64 writes every started 3 bytes as 4 characters. */
        fun calculateBase64Size(size: Long): Long = (size + 2) / 3 * 4
    }
}
