/*
 * Reads a file URI's whole contents as UTF-8 text. A missing file yields an empty string. Any
 * exception, such as a non-file URI, is logged through Timber and also yields an empty string.
 */
package com.meltarix.portal.android.mail.compose.helper

import java.io.File
import java.net.URI

import timber.log.Timber

/**
 * Wrap reading the body of a mail file.
 */
object FileWrapper {
    fun readFileText(uri: URI): String {
        return try {
            val file = File(uri)
            if (file.exists()) file.readText() else ""
        } catch (e: Exception) {
            Timber.e(e, "Error while reading body file content")
            ""
        }
    }
}
