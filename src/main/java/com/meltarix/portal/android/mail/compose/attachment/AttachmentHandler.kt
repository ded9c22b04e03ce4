package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.entity.AttachmentHelper
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * The compose screen's attachments: those of the mail being answered or forwarded (from the mail
 * database, downloaded through the module plugin when missing) and the local files the user
 * adds, which are copied into the app's storage.
 */
class AttachmentHandler internal constructor(
    private val mailDatabase: MailDatabase,
    private val localAttachmentHandler: LocalAttachmentHandler,
    val attachmentHelper: AttachmentHelper,
    private val attachmentEntityConverter: AttachmentEntityConverter,
    val thumbnailGenerator: ThumbnailGenerator,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
) {

    /**
     * The non-inline attachments of the given mail.
     */
    fun loadAttachments(mailId: Long): Single<List<ComposeAttachmentRepresentation>> = rxSingle {
        mailDatabase.attachmentDao().getAllNonInlineAttachments(mailId).map { attachmentEntityConverter.convert(it) }
    }

    /**
     * Downloads the attachments of the given mail that are not on the device yet, then loads them
     * all.
     */
    fun downloadMissingAttachments(mailId: Long): Single<List<ComposeAttachmentRepresentation>> = rxSingle {
        mailDatabase.attachmentDao().getAllNonInlineAttachments(mailId)
            .filter { it.status != AttachmentStatus.DOWNLOADED.value }
            .forEach { composeModulePlugin.downloadBody(it.id).blockingFirst(false) }
        mailDatabase.attachmentDao().getAllNonInlineAttachments(mailId).map { attachmentEntityConverter.convert(it) }
    }

    /**
     * One result for each stored attachment that has no thumbnail yet.
     */
    fun downloadMissingAttachmentThumbnails(attachments: List<ComposeAttachmentRepresentation>): Observable<AttachmentDownloadResult> =
        rxObservable {
            attachments.filter { it.id != null && it.thumbnailUri == Uri.EMPTY }.forEach { attachment ->
                val thumbnailUri = composeModulePlugin.downloadAttachmentThumbnailUriOrNull(attachment.id!!)
                send(
                    if (thumbnailUri != null) {
                        AttachmentDownloadResult(true, attachment.copy(thumbnailUri = thumbnailUri))
                    } else {
                        AttachmentDownloadResult()
                    }
                )
            }
        }

    /**
     * Deletes the local copy and the folder it was copied into; true when the file is gone.
     */
    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        val path = attachment.localUri.path ?: return false
        val file = File(path)
        if (!file.exists()) {
            return true
        }
        val deleted = file.delete()
        val folder = file.parentFile
        if (deleted && folder != null && folder.parentFile == localAttachmentHandler.attachmentsDir && folder.list().isNullOrEmpty()) {
            folder.delete()
        }
        if (!deleted) {
            Timber.w("Could not delete attachment file %s", path)
        }
        return deleted
    }

    /**
     * The placeholder shown while the file behind the uri is being copied.
     */
    fun createCopyingAttachment(uri: Uri): ComposeAttachmentRepresentation = ComposeAttachmentRepresentation(
        "placeholder_attachment",
        null,
        null,
        null,
        0,
        uri,
        Uri.EMPTY,
        Uri.EMPTY,
        UUID.randomUUID().toString(),
        AttachmentSource.LOCAL_FILESYSTEM,
        AttachmentStatus.IN_PROGRESS
    )

    fun copyAttachments(uris: List<Uri>): Observable<AttachmentCopyResult> {
        val copyFunction = LocalAttachmentCopyFunction(localAttachmentHandler)
        return Observable.fromIterable(uris).map { copyFunction(it) }
    }

    fun createSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUri: String,
    ): ComposeAttachmentRepresentation {
        // The same smartdrive uri is the attachment's uri and local uri, and the one checked for
        // duplicates.
        val uri = Uri.parse("smartdrive://$resourceKey")
        val size = thumbnailGenerator.thumbnailSize
        return ComposeAttachmentRepresentation(
            fileName,
            null,
            attachmentHelper.getMimeTypeFromFileName(fileName),
            fileSize,
            attachmentHelper.calculateBase64Size(fileSize),
            uri,
            uri,
            Uri.parse("$thumbnailUri&cmd=scale&width=$size&height=$size"),
            UUID.randomUUID().toString(),
            AttachmentSource.SMART_DRIVE,
            AttachmentStatus.DOWNLOADED
        )
    }

    /**
     * Copies the stream into the attachments folder under the given name.
     */
    fun getAttachmentFromInputStream(fileName: String, inputStream: InputStream): ComposeAttachmentRepresentation {
        val folder = File(localAttachmentHandler.attachmentsDir, System.currentTimeMillis().toString()).apply { mkdirs() }
        val file = File(folder, File(fileName).name)
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return localAttachmentHandler.createAttachmentRepresentationFromFile(Uri.fromFile(file), file)
    }
}
