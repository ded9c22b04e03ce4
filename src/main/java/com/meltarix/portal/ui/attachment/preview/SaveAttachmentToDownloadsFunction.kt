/*
 * Saves a present attachment into the public Downloads folder and reports the outcome as an
 * AttachmentStatusWrapper. On Android Q and later it inserts a Downloads row through MediaStore
 * and copies the attachment's local content URI into it; on older versions it picks a non-clashing
 * file name in the Downloads directory and writes the file directly. Both branches request a media
 * scan, delete the partial target when copying fails, and rethrow out-of-storage IOExceptions
 * after posting NoSpaceLeftEvent, while other IOExceptions become a FAILURE status.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.event.NoSpaceLeftEvent
import com.meltarix.portal.helper.MailUtils
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.attachment.Attachment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.runBlocking
import org.apache.commons.io.IOUtils
import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SaveAttachmentToDownloadsFunction(val file: SaveAttachmentToFile) :
    (Optional<*>) -> AttachmentStatusWrapper? {

    override fun invoke(toBeSaved: Optional<*>): AttachmentStatusWrapper? {
        return if (toBeSaved.isPresent) {
            val attachment1 = toBeSaved.value as Attachment
            val attachmentId = attachment1.id

            val attachmentRepository = file.attachmentRepository
            val attachmentName = attachment1.name
            val applicationContext = file.context
            // Only the two success results use this status; every failure path builds its own
            // FAILURE wrapper.
            val savedStatus = AttachmentSaveStatus.SUCCESS

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var uri: Uri? = null
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    // The source lookup blocks the calling thread and runs before the MediaStore
                    // row is inserted.
                    val sourceUri = runBlocking { attachmentRepository.getAttachmentLocalPathUri(attachmentId) }
                    uri = file.createRowInMediaStore(attachment1)
                    // If either URI is missing nothing is copied; an inserted row is deleted first
                    // so no empty entry stays in Downloads, and the IllegalStateException then
                    // escapes the IOException catch.
                    if (sourceUri == null || uri == null) {
                        if (uri != null) {
                            Timber.v("Delete file: $attachmentName, deleted: " + applicationContext.contentResolver.delete(uri, null, null))
                        }
                        throw IllegalStateException("something happened while downloading")
                    }
                    inputStream = applicationContext.contentResolver.openInputStream(sourceUri)
                    outputStream = applicationContext.contentResolver.openOutputStream(uri)

                    // A stream the resolver could not open fails the save with a status, not an
                    // exception, after removing the inserted row.
                    if (inputStream == null || outputStream == null) {
                        Timber.v("Delete file: $attachmentName, deleted: " + applicationContext.contentResolver.delete(uri, null, null))
                        return AttachmentStatusWrapper(
                            attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                            stringResourceId = R.string.message_view_status_attachment_not_saved
                        )
                    }
                    IOUtils.copy(inputStream, outputStream)
                    // Flush so the bytes are written before the scan and the result; closing waits
                    // for finally.
                    outputStream.flush()

                    // The scan is requested for the row URI's path and is not awaited.
                    triggerScan(applicationContext, uri.path)

                    // On this branch the reported path is the Downloads directory, not the file,
                    // and the name is the attachment name given to MediaStore.
                    return AttachmentStatusWrapper(
                        filename = attachmentName,
                        attachmentSaveStatus = savedStatus,
                        stringResourceId = R.string.message_view_status_attachment_saved,
                        filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                    )
                } catch (exception: IOException) {
                    Timber.e(exception, "saveAttachment() failed with error")
                    // The inserted row, when there is one, is deleted so a half-copied download is
                    // not left behind.
                    if (uri != null) {
                        Timber.v("Delete file: $attachmentName, deleted: " + applicationContext.contentResolver.delete(uri, null, null))
                    }
                    // Same "<cause> + <message>" text as the other branch, checked by MailUtils
                    // for an out-of-storage error.
                    val errorMessage = "${exception.cause} + ${exception.message}"
                    if (MailUtils.isOutOfStorageException(errorMessage)) {
                        // Out of storage is reported on the event bus and rethrown so the stream
                        // errors; other IOExceptions fall through to FAILURE.
                        EventBus.getDefault().post(NoSpaceLeftEvent())
                        throw exception
                    }
                    return AttachmentStatusWrapper(
                        attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                        stringResourceId = R.string.message_view_status_attachment_not_saved
                    )
                } finally {
                    // Output closes before input on every path, including the early returns above.
                    Io.closeQuietly(outputStream)
                    Io.closeQuietly(inputStream)
                }
            } else {
                // This local shadows the file property, so the repository and context were read
                // into locals before the branch.
                var file: File? = null
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    // Only resolves a free name such as report-2.pdf without creating it; an
                    // IOException for a rejected name lands in the catch below with file still
                    // null.
                    file = SaveAttachmentToFile.getUniqueFilename(attachment1)
                    val sourceUri = runBlocking { attachmentRepository.getAttachmentLocalPathUri(attachmentId) }

                    // No file exists yet, so a missing source URI throws without any cleanup.
                    if (sourceUri == null) {
                        throw IllegalStateException("something happened while downloading")
                    }
                    inputStream = applicationContext.contentResolver.openInputStream(sourceUri)

                    // Nothing was written yet either, so an unopened source returns FAILURE
                    // without deleting anything.
                    if (inputStream == null) {
                        return AttachmentStatusWrapper(
                            attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                            stringResourceId = R.string.message_view_status_attachment_not_saved
                        )
                    }
                    // Opening the stream creates the file; a later failure leaves a partial file
                    // that the catch deletes.
                    outputStream = FileOutputStream(file)
                    IOUtils.copy(inputStream, outputStream)
                    outputStream.flush()

                    triggerScan(applicationContext, file.absolutePath)

                    // The reported path is the file's parent directory, normally Downloads.
                    return AttachmentStatusWrapper(
                        filename = file.name,
                        attachmentSaveStatus = savedStatus,
                        stringResourceId = R.string.message_view_status_attachment_saved,
                        filepath = file.parentFile?.absolutePath
                    )
                } catch (exception: IOException) {
                    Timber.e(exception, "saveAttachment() failed with error")
                    // file is null only when getUniqueFilename itself threw, leaving nothing to
                    // delete.
                    if (file != null) {
                        Timber.v("Delete file, result: %s", file.delete())
                    }
                    val errorMessage = "${exception.cause} + ${exception.message}"
                    if (MailUtils.isOutOfStorageException(errorMessage)) {
                        EventBus.getDefault().post(NoSpaceLeftEvent())
                        throw exception
                    }
                    return AttachmentStatusWrapper(
                        attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                        stringResourceId = R.string.message_view_status_attachment_not_saved
                    )
                } finally {
                    Io.closeQuietly(outputStream)
                    Io.closeQuietly(inputStream)
                }
            }
        } else {
            // Reached, for example, when saveToDeviceObservableAsync finds no attachment and
            // passes an empty Optional.
            AttachmentStatusWrapper(
                attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                stringResourceId = R.string.message_view_status_attachment_not_saved
            )
        }
    }

    /**
     * Scans a single path with null MIME types and callback, so nothing waits for or observes the
     * result.
     */
    private fun triggerScan(applicationContext: Context?, absolutePath: String?) {
        MediaScannerConnection.scanFile(applicationContext, arrayOf(absolutePath), null, null)
    }
}
