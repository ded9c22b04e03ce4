/*
 * Reads attachment and mail rows from the Room database, turns them into Attachment objects tagged
 * with the caller's account id, and starts attachment downloads. Saving to the device or to the
 * cache folder both go through one shared download stream and differ only in where
 * saveAttachmentToFile stores the result. Preview downloads are written to a cache-dir file named
 * after the attachment id, and an existing file is reused. The file endings allowed for preview
 * live in a SharedPreferences string set, with a built-in list used until one is stored. Cloud
 * upload URLs and PGP key import are handed to their own collaborators.
 */
package com.meltarix.portal.ui.attachment

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import dagger.Reusable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * [AttachmentRepo] is a repository which is providing information about, and functions working with [Attachment]s.
 */
@Reusable
class AttachmentRepo(
    private val mailDatabase: MailDatabase,
    private val context: Context,
    private val commandFactory: CommandFactory,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val saveAttachmentToFile: SaveAttachmentToFile,
    private val attachmentNetworkExecutor: MailViewAttachmentNetworkExecutor,
    private val pgpKeyImport: PgpKeyImport,
    private val ioDispatcher: CoroutineDispatcher,
    private val trackerModulePlugin: TrackingModulePlugin
) {

    /**
     * Holds the "type_list" set that storeAttachmentPreviewSupportedFileTypes writes and
     * isPreviewSupported reads.
     */
    private val fileTypeSharedPreferences: SharedPreferences =
        context.getSharedPreferences("file_type_prefs", Context.MODE_PRIVATE)

    /**
     * Used only while no "type_list" has been stored; a stored list replaces this set entirely
     * rather than adding to it.
     */
    private val supportedExtensionsFallback = setOf(
        "doc", "docx", "odt", "rtf", "txt", "xls", "xlsx", "ods", "ppt", "pptx", "odp"
    )

    /**
     * downloadPreviewFile method is responsible of downloading the attachment preview.
     *
     * @param accountId: id of the account the attachment belongs to.
     * @param attachmentId: id of the attachment to be downloaded.
     * @param previewTempFile: preview file which will contain attachment data on success.
     *
     * @return file path if successful else null.
     */
    private fun downloadPreviewFile(
        accountId: Long,
        attachmentId: Long,
        previewTempFile: File
    ): String? {
        // Stays null unless every step succeeds, so an unknown account, a missing attachment or
        // mail row, or a non-successful response all return null.
        var filePath: String? = null
        preferences.getAccount(accountId)?.let { account ->
            try {
                val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                val attachmentData = mailDatabase.attachmentDao().getAttachment(attachmentId)
                val mailData = attachmentData?.let { mailDatabase.mailDao().getMail(it.mailId) }
                if (attachmentData != null && mailData != null) {
                    // Only the last path segment of each URI is sent, so an attachment URI ending
                    // in "/parts/3" sends "3"; a URI without segments sends an empty string.
                    val attachmentUriPathSegments = Uri.parse(attachmentData.uri).lastPathSegment ?: ""
                    val mailPathSegment: String = Uri.parse(mailData.remoteMailUid).lastPathSegment ?: ""
                    val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(account.id)
                    // The hashed account id is sent only when brain tracking is allowed; otherwise
                    // the request carries an empty id and false.
                    val isBrainTrackingAllowed = trackingAccountInfo?.trackingPermissions?.isBrainTrackingAllowed ?: false
                    val hashedAccountId = if (isBrainTrackingAllowed) trackingAccountInfo?.mobsiProfile?.hashedAccountId.orEmpty() else ""
                    val responseBody = communicator.downloadAttachmentPreview(
                        mailPathSegment,
                        attachmentUriPathSegments,
                        hashedAccountId,
                        isBrainTrackingAllowed
                    )
                    if (responseBody.isSuccessful) {
                        val inputStream = responseBody.body()!!.byteStream()
                        copyInputStreamToFile(previewTempFile, inputStream)
                        filePath = previewTempFile.path
                    }
                }
            } catch (e: Exception) {
                // Removes any partly written file, so that the exists() check in
                // downloadAttachmentPdfPreview does not later return a truncated file as if it
                // were cached.
                previewTempFile.delete()
            }
        }
        return filePath
    }

    /**
     * Store the list of supported file types in persistent SharedPreferences
     */
    fun storeAttachmentPreviewSupportedFileTypes(supportedTypes: List<String>) {
        // The core-ktx edit block applies the change asynchronously by default, and duplicate
        // entries in the list collapse into one set element.
        fileTypeSharedPreferences.edit {
            this.putStringSet("type_list", supportedTypes.toSet())
        }
    }

    /**
     * Emits only when the download command produces a present value, whose content is then cast to
     * Attachment before it is stored.
     */
    fun getSaveAttachmentOnDeviceObservable(attachmentId: Long, accountId: Long): Observable<AttachmentStatusWrapper> {
        return createDownloadAttachmentObservable(attachmentId, accountId)
            .map { saveAttachmentToFile.storeAttachmentInDownloadFolder(it.value as Attachment) }
    }

    fun getDownloadAttachmentToCacheFolderObservable(
        attachmentId: Long,
        accountId: Long
    ): Observable<AttachmentStatusWrapper> {
        return createDownloadAttachmentObservable(attachmentId, accountId)
            .map { saveAttachmentToFile.storeAttachmentInCacheFolder(it.value as Attachment) }
    }

    private fun createDownloadAttachmentObservable(
        attachmentId: Long,
        accountId: Long
    ): Observable<Optional<Attachment>> {
        // A missing attachment row makes this stream fail, because RxJava does not accept null
        // from fromCallable; the filter drops empty Optionals, so the mappers above never see an
        // absent value.
        return Observable.fromCallable<AttachmentEntity> { mailDatabase.attachmentDao().getAttachment(attachmentId) }
            .flatMap { commandFactory.createDownloadAttachmentCommand(AttachmentConverter.fromAttachmentEntity(it, accountId)) }
            .filter { it.isPresent }
    }

    suspend fun downloadAttachmentPdfPreview(attachmentId: Long, accountId: Long): String? {
        return withContext(ioDispatcher) {
            // Runs on ioDispatcher. An existing file is returned without any freshness check, so a
            // preview is downloaded at most once until the cache file is removed.
            val previewTempFile = getFileForPreview(attachmentId)
            if (previewTempFile.exists()) {
                // File is already downloaded just return the file path.
                previewTempFile.path
            } else {
                downloadPreviewFile(accountId, attachmentId, previewTempFile)
            }
        }
    }

    /**
     * The name depends only on the attachment id, not on the account, so equal ids from different
     * accounts share one cache file.
     */
    private fun getFileForPreview(attachmentId: Long) =
        File(context.cacheDir, "attachment_preview_$attachmentId.temp")

    fun getSaveToCloudObservable(mailId: Long, attachmentUri: String, accountId: Long): Observable<String> {
        // The network call is deferred until subscription and runs on whatever scheduler the
        // subscriber picks.
        return Observable.fromCallable { attachmentNetworkExecutor.getCloudUploadUrlForAttachment(mailId, attachmentUri, accountId) }
    }

    fun getAttachments(mailId: Long, accountId: Long): List<Attachment> {
        return mailDatabase.attachmentDao().getAttachments(mailId).map {
            AttachmentConverter.fromAttachmentEntity(it, accountId)
        }
    }

    fun getAttachment(attachmentId: Long, accountId: Long): Attachment? {
        val attachmentData = mailDatabase.attachmentDao().getAttachment(attachmentId)
        if (attachmentData != null) {
            return AttachmentConverter.fromAttachmentEntity(attachmentData, accountId)
        }
        return null
    }

    fun getAllInlineAttachments(mailId: Long, accountId: Long): List<Attachment> {
        return mailDatabase.attachmentDao().getAllInlineAttachments(mailId).map {
            AttachmentConverter.fromAttachmentEntity(it, accountId)
        }
    }

    /**
     * The match is exact and case-sensitive against the stored strings; the fallback entries are
     * lowercase and have no leading dot, so "DOCX" or ".docx" would not match.
     */
    fun isPreviewSupported(fileEnding: String): Boolean {
        return fileTypeSharedPreferences
            .getStringSet("type_list", supportedExtensionsFallback)
            ?.contains(fileEnding) ?: false
    }

    /**
     * Whether the given attachment looks like a PGP public key file.
     */
    fun isAttachmentPublicKeyFile(contentType: String, fileName: String): Boolean {
        // Both conditions must hold, and only the file name is lowercased: "Key.ASC" with
        // "text/plain" is accepted, while "key.asc" with "application/octet-stream" is rejected.
        return (contentType.equals("text/plain", true) ||
            contentType.equals("application/pgp-keys", true)) &&
            fileName.lowercase(Locale.getDefault()).endsWith(".asc")
    }

    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> {
        return pgpKeyImport.triggerPgpKeyImport(attachment)
    }

    fun deleteAttachmentsByMailIds(mailIds: List<Long>) {
        // Runs the delete directly on the calling thread.
        mailDatabase.attachmentDao().deleteAttachmentsByMailIds(mailIds)
    }
}
