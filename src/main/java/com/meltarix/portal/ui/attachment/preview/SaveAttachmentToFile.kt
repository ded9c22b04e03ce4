/*
 * Holds the repository, context and command factory that the attachment-saving classes read, and
 * builds two RxJava pipelines from them. saveToFile chains the lookup callable, the
 * download-command mapper and the temp-file copy in that order, while saveToDeviceObservableAsync
 * defers the lookup to subscription time and turns the downloads save into a Boolean. The
 * companion finds a free file name in Downloads for pre-Q saves; createRowInMediaStore serves Q
 * and later.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment

import io.reactivex.Observable

import java.io.File
import java.io.IOException

import timber.log.Timber

class SaveAttachmentToFile(
    val attachmentRepository: AttachmentRepository,
    val context: Context,
    val commandFactory: CommandFactory
) {

    /**
     * Uses MediaStore.Downloads, available from Android Q, so it is only called on that branch; a
     * null from insert is treated by the caller as a failed save.
     */
    fun createRowInMediaStore(attachment: Attachment): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, attachment.name)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        values.put(MediaStore.MediaColumns.MIME_TYPE, attachment.contentType)
        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Downloads the attachment with the given id where needed and saves it into Downloads; emits
     * whether the save succeeded. An unknown attachment counts as a failed save.
     */
    fun saveToDeviceObservableAsync(attachmentId: Long): Observable<Boolean> =
        Observable.defer {
            // Runs anew on each subscription; an unknown id skips the download and emits an empty
            // Optional, which the downloads function turns into FAILURE and the map into false.
            attachmentRepository.getAttachmentBlocking(attachmentId)
                ?.let { commandFactory.createDownloadAttachmentCommand(it) }
                ?: Observable.just(Optional.empty())
        }.map { SaveAttachmentToDownloadsFunction(this).invoke(it)?.attachmentSaveStatus == AttachmentSaveStatus.SUCCESS }

    /**
     * Looks the attachment up, downloads it where needed and copies it into a temporary file for
     * the preview; emits the copy's status, with its path on success.
     */
    fun saveToFile(attachmentId: Long): Observable<AttachmentStatusWrapper> =
        Observable.fromCallable<Any>(GetAttachmentCallable(this, attachmentId))
            .flatMap(DownloadCommandObservableMapper(CreateDownloadCommandFunction(this)))
            .map(SaveAttachmentPreviewMapper(SaveAttachmentPreviewFunction(this)))

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getUniqueFilename(attachment: Attachment): File {
            val directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // A failed mkdirs is only logged; the later write into the missing directory then
            // fails with an IOException.
            if (!directoryPath.exists()) {
                if (!directoryPath.mkdirs()) {
                    Timber.e(
                        "The directory could not be created for path: %s",
                        directoryPath.absolutePath
                    )
                }
            }
            val filename = attachment.name
            var uniqueFile = resolveInDirectory(directoryPath, filename)
            if (!uniqueFile.exists()) {
                return uniqueFile
            }
            // The counter goes before the last dot: report.pdf becomes report-2.pdf,
            // archive.tar.gz becomes archive.tar-2.gz, and notes becomes notes-2.
            val pivot = filename.lastIndexOf('.')
            val format: String
            if (pivot != -1) {
                // Percent signs are doubled so String.format keeps them literal: 50%.pdf gives the
                // format 50%%-%d.pdf and then 50%-2.pdf.
                format = filename.substring(0, pivot).replace("%", "%%") + "-%d" + filename.substring(pivot).replace("%", "%%")
            } else {
                format = filename.replace("%", "%%") + "-%d"
            }
            // Counting starts at 2 because the unsuffixed name is the first copy; the first name
            // not on disk wins.
            for (fileIsUnique in 2 until Int.MAX_VALUE) {
                uniqueFile = resolveInDirectory(directoryPath, String.format(format, fileIsUnique))
                if (!uniqueFile.exists()) {
                    return uniqueFile
                }
            }
            throw IOException("Can't find uniqueFile for: " + directoryPath + "  and  " + filename)
        }

        @Throws(IOException::class)
        private fun resolveInDirectory(directory: File, name: String): File {
            val candidate = File(directory, name)
            // Comparing canonical parents rejects names that leave the directory or enter a
            // subfolder, such as ../x or a/b, with an IOException.
            if (candidate.canonicalFile.parentFile != directory.canonicalFile) {
                throw IOException("Invalid attachment file name: $name")
            }
            return candidate
        }
    }
}
