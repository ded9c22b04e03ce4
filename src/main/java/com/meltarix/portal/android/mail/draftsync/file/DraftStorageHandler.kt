package com.meltarix.portal.android.mail.draftsync.file

import com.meltarix.portal.TimeRetriever
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * The [DraftStorageHandler] knows how to create new body files.
 */
class DraftStorageHandler(
    private val fileWrapper: FileWrapper,
    private val timeRetriever: TimeRetriever,
    private val bodyDirectory: File
) {

    /**
     * Creates an empty file for saving the body of a Draft-Revision.
     *
     * @return the [File] or null if an error occurred while creating the file or it's parent directory.
     */
    @Throws(IOException::class)
    fun createBodyFile(): File? {
        // The file name is the current time in milliseconds. A second call within the same
        // millisecond makes createNewFile return false, so this returns null.
        val bodyFileName = timeRetriever.currentTimeMillis.toString()
        val file = File(bodyDirectory, bodyFileName)
        // mkdirs also returns false when the directory already exists, so existence is checked
        // below instead of its result.
        bodyDirectory.mkdirs()

        if (!bodyDirectory.exists() || !file.createNewFile()) {
            Timber.e("An error occurred while creating the body file or the parent directory doesn't exist")
            return null
        }

        return file
    }
}
