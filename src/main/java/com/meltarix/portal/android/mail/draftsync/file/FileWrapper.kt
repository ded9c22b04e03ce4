package com.meltarix.portal.android.mail.draftsync.file

import java.io.File
import java.net.URI

/**
 * Opens files by URI, so that the draft code's file access can be replaced.
 */
class FileWrapper {
    fun getFile(uri: URI): File = File(uri)
}
