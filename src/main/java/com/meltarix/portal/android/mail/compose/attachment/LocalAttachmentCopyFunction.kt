package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.provider.OpenableColumns
import android.system.Os
import androidx.core.net.toFile
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.apache.commons.io.FileUtils
import timber.log.Timber

/**
 * Attempts to copy the file represented by the given [Uri] into the app's data storage.
 *
 * If the copy operation was successful, an instance of [AttachmentCopyResult] containing
 * a representation of the copy will be returned. If the operation was unsuccessful, an instance
 * of [AttachmentCopyResult] containing a reason for failure will be returned instead.
 *
 * @param uri A [Uri] pointing to a file in the device.
 *
 * @return [AttachmentCopyResult], holding the status of the copy operation, the given [Uri]
 * and, on success, the representation of the copied file in the application's data storage.
 */
internal class LocalAttachmentCopyFunction(
    private val handler: LocalAttachmentHandler
) : (Uri) -> AttachmentCopyResult {

    override fun invoke(uri: Uri): AttachmentCopyResult {
        // The scheme comparison ignores case, so "FILE" also takes the direct-file branch; every
        // other scheme goes through the content resolver.
        return if (uri.scheme.equals(ContentResolver.SCHEME_FILE, true)) {
            val attachmentOriginalFile = File(uri.path!!) // We know for certain that uri.path will not be null.
            val size = attachmentOriginalFile.length()

            // Ownership is checked before the space check and before any copying, so a rejected
            // file is never read.
            if (isSurreptitious(uri)) {
                return AttachmentCopyResult(
                    AttachmentCopyResultStatus.SURREPTITIOUS_FILE,
                    uri,
                    null
                )
            }

            when (handler.enoughSpaceAvailable(size)) {
                true -> {
                    // The scan folder is deleted only after this copy returns, so by then the
                    // attachment already lives in the attachments directory.
                    val attachmentLocalFile = copyAttachmentFile(
                        attachmentOriginalFile,
                        attachmentOriginalFile.name
                    )

                    // If original file is a document scan...
                    uri.path?.let { path ->
                        // ...delete original file (and parent folder) to save storage.
                        documentScanFile(path)?.parentFile?.deleteRecursively()
                    }

                    AttachmentCopyResult(
                        AttachmentCopyResultStatus.SUCCESS,
                        uri,
                        handler.createAttachmentRepresentationFromFile(uri, attachmentLocalFile)
                    )
                }

                false -> AttachmentCopyResult(
                    AttachmentCopyResultStatus.NOT_ENOUGH_SPACE,
                    uri,
                    null
                )
            }
        } else {
            val tempCursor = handler.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)

            // A null cursor means the provider could not resolve the uri; that case ends as
            // FILE_NOT_FOUND.
            tempCursor?.use { cursor ->
                var name = ""
                // If the provider has no SIZE column, size stays 0 and the space check passes
                // whenever the attachments directory exists.
                var size = 0L

                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                    if (nameIndex != -1) {
                        name = cursor.getString(nameIndex) ?: ""
                    }

                    if (sizeIndex != -1) {
                        size = cursor.getLong(sizeIndex)
                    }
                }

                // A blank or missing display name falls back to the last path segment, then to
                // "unknown".
                if (name.isBlank()) {
                    name = uri.lastPathSegment ?: "unknown"
                }

                when (handler.enoughSpaceAvailable(size)) {
                    true -> {
                        val inputStream = handler.contentResolver.openInputStream(uri)

                        // openInputStream may return null; that is reported as a missing file
                        // instead of being thrown.
                        when (inputStream != null) {
                            true -> {
                                val attachmentLocalFile = copyAttachmentFile(inputStream, name)

                                AttachmentCopyResult(
                                    AttachmentCopyResultStatus.SUCCESS,
                                    uri,
                                    handler.createAttachmentRepresentationFromFile(uri, attachmentLocalFile)
                                )
                            }

                            false -> AttachmentCopyResult(
                                AttachmentCopyResultStatus.FILE_NOT_FOUND,
                                uri,
                                null
                            )
                        }
                    }

                    false -> AttachmentCopyResult(
                        AttachmentCopyResultStatus.NOT_ENOUGH_SPACE,
                        uri,
                        null
                    )
                }
            } ?: AttachmentCopyResult(
                AttachmentCopyResultStatus.FILE_NOT_FOUND,
                uri,
                null
            )
        }
    }

    /**
     * Each copy gets a folder named after the current millisecond, so same-named files from
     * separate calls do not overwrite each other; two calls within one millisecond share a folder.
     */
    private fun copyAttachmentFile(
        attachmentOriginalFile: File,
        fileName: String
    ) = File(handler.attachmentsDir.path, System.currentTimeMillis().toString()).run {
        mkdirs()

        val destination = File(this, fileName)
        FileUtils.copyFile(attachmentOriginalFile, destination)
        destination
    }

    private fun copyAttachmentFile(
        inputStream: InputStream,
        fileName: String
    ) = File(handler.attachmentsDir.path, System.currentTimeMillis().toString()).run {
        mkdirs()

        // Only the last path segment of the provided name is used, so the copy stays inside this folder.
        val destination = File(this, File(fileName).name)
        // use closes the provider's stream even when the copy throws.
        destination.apply { inputStream.use { FileUtils.copyInputStreamToFile(it, this) } }
    }

    /**
     * Checks whether the file behind the given uri is owned by this app, which must not be attached
     * through a shared file uri.
     *
     * @param uri
     *
     * @return `true` if uri is untrusted or could not be checked, `false` otherwise.
     */
    private fun isSurreptitious(uri: Uri): Boolean {
        val uriPath = uri.path

        // Quick check to avoid file opening.
        if (uriPath == null || documentScanFile(uriPath) != null) {
            return false
        }

        return try {
            // Yields true when the opened file's owner uid equals this process's uid.
            val fhandle = ParcelFileDescriptor.open(File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY)
            val stat = Os.fstat(fhandle.fileDescriptor)
            stat.st_uid == Process.myUid().also {
                // The descriptor is closed inside also, after myUid is read; a failed close
                // returns true from the whole function.
                try {
                    fhandle.close()
                } catch (e: Exception) {
                    Timber.e(e, "Could not find file %s.", uri)
                    return true
                }
            }
        } catch (e: Exception) {
            // Any failure to open or stat the file counts as surreptitious.
            Timber.e(e, "Could not find file %s.", uri)
            true
        }
    }

    /**
     * Returns the resolved file for the given path if it lies inside a document scan folder, `null` otherwise.
     */
    private fun documentScanFile(path: String): File? =
        try {
            // canonicalFile resolves ".", ".." and symbolic links, so the marker is matched
            // against the real location; the IOException it can throw yields null.
            File(path).canonicalFile.takeIf { it.path.contains("mlkit_docscan_ui_client") }
        } catch (e: IOException) {
            null
        }
}
