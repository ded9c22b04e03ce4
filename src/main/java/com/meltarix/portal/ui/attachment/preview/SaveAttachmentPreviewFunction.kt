/*
 * Copies a present attachment from its local content URI into a new temporary file for previewing,
 * and reports the temp file's name and path in an AttachmentStatusWrapper. An empty Optional, an
 * unopenable source or an ordinary IOException each yield FAILURE with the not-saved message.
 * Out-of-storage errors post NoSpaceLeftEvent and are rethrown, and a missing local URI throws
 * IllegalStateException, so those two cases reach the caller's stream as errors rather than as a
 * status.
 */
package com.meltarix.portal.ui.attachment.preview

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

class SaveAttachmentPreviewFunction(private val file: SaveAttachmentToFile) :
    (Optional<*>) -> AttachmentStatusWrapper? {

    override fun invoke(toBeSaved: Optional<*>): AttachmentStatusWrapper? {
        return if (toBeSaved.isPresent) {
            val attachment1 = toBeSaved.value as Attachment
            // The temp file is created before the try, so an IOException from creating it is not
            // caught below; a null suffix gives the default .tmp suffix.
            @Suppress("BlockingMethodInNonBlockingContext")
            val uniqueFile = File.createTempFile("pdf_preview_", null)

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // runBlocking waits on the calling thread for the repository's suspend lookup; a
                // null URI leaves nothing to copy from.
                val uri = runBlocking { file.attachmentRepository.getAttachmentLocalPathUri(attachment1.id) }
                if (uri == null) {
                    // The temp file is removed before throwing; IllegalStateException is not an
                    // IOException, so the catch below skips it and it propagates.
                    uniqueFile.delete()
                    throw IllegalStateException("something happened while downloading")
                }
                inputStream = file.context.contentResolver.openInputStream(uri)

                if (inputStream == null) {
                    uniqueFile.delete()
                    return AttachmentStatusWrapper(
                        attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                        stringResourceId = R.string.message_view_status_attachment_not_saved
                    )
                }
                // From here any IOException reaches the catch below, which deletes the partly
                // written temp file.
                outputStream = FileOutputStream(uniqueFile)
                IOUtils.copy(inputStream, outputStream)
                // Flush before building the result so the bytes are written before the path is
                // handed out; the streams close only in finally.
                outputStream.flush()
                return AttachmentStatusWrapper(
                    filename = uniqueFile.name,
                    attachmentSaveStatus = AttachmentSaveStatus.SUCCESS,
                    stringResourceId = R.string.message_view_status_attachment_saved,
                    filepath = uniqueFile.path
                )
            } catch (exception: IOException) {
                Timber.e(exception, "saveAttachment() failed with error")
                Timber.v("Delete file, result: %s", uniqueFile.delete())
                // Cause and message are joined as "<cause> + <message>", a null cause printing as
                // "null", and MailUtils checks that text for an out-of-storage error.
                val errorMessage = "${exception.cause} + ${exception.message}"
                if (MailUtils.isOutOfStorageException(errorMessage)) {
                    // Out of storage is announced on the event bus and rethrown, so the stream
                    // errors instead of emitting a status.
                    EventBus.getDefault().post(NoSpaceLeftEvent())
                    throw exception
                }
                return AttachmentStatusWrapper(
                    attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
                    stringResourceId = R.string.message_view_status_attachment_not_saved
                )
            } finally {
                // Output closes before input; on success the temp file is kept for the preview, so
                // nothing deletes it here.
                Io.closeQuietly(outputStream)
                Io.closeQuietly(inputStream)
            }
        } else AttachmentStatusWrapper(
            attachmentSaveStatus = AttachmentSaveStatus.FAILURE,
            stringResourceId = R.string.message_view_status_attachment_not_saved
        )
    }
}
