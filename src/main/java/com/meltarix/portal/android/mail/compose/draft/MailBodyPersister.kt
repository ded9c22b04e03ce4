/*
 * Writes a mail body as an HTML file in app-private storage and returns the file's URI. Each body
 * goes under filesDir/bodies/<mailId>/ and is named by the current epoch milliseconds, so repeated
 * saves for one mail add new files.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.content.Context
import com.meltarix.portal.TimeRetriever
import dagger.Reusable
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import javax.inject.Inject

@Reusable
class MailBodyPersister @Inject constructor(
    private val context: Context,
    private val timeRetriever: TimeRetriever
) {

    fun saveBody(mailId: Long, body: String): URI {
        val folder = File(context.filesDir, "bodies")
        val bodyFolder = File(folder, mailId.toString())
        if (!bodyFolder.exists()) {
            // A failed mkdirs is only logged; the FileOutputStream below then throws an
            // IOException, which reaches the caller.
            if (!bodyFolder.mkdirs()) {
                Timber.e("The directory does not exist and could not be created for path: %s", bodyFolder.absolutePath)
            }
        }
        // Two saves for one mail within the same millisecond share a name, and the later
        // overwrites the earlier.
        val bodyFile = File(bodyFolder, System.currentTimeMillis().toString() + ".html")
        try {
            FileOutputStream(bodyFile).use { fos -> IOUtils.write(body, fos) }
        } catch (e: IOException) {
            Timber.e(e, "Error storing body in file")
            // Removes a partly written file before the error is rethrown.
            bodyFile.delete()
            throw e
        }

        // The URI is returned only after the body was written completely.
        return bodyFile.toURI()
    }
}
