/*
 * Reads attachment rows through Room DAOs and turns each into an Attachment, tagged with the
 * account id taken from the row of the mail it belongs to. It also downloads the server's PDF
 * preview of an attachment into the app's cache folder. It forwards status, local-path and
 * cloud-upload-URL requests to the DAO and the network executor. The DAOs are created lazily from
 * one shared dagger.Lazy database, so no database work happens until the first call. Every read
 * that converts rows first needs the owning mail row, and throws when it is missing.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor
import com.meltarix.portal.core.AttachmentInfo
import com.meltarix.portal.network.DownloadPreviewCallable
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentConverter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * ioDispatcher is used only by the PDF preview download; context supplies the cache folder and the
 * preferences file.
 */
class AttachmentRepository(val context: Context,
                           val mailDatabase: dagger.Lazy<MailDatabase>,
                           val mailCommunicatorProvider: MailCommunicatorProvider,
                           val preferences: Preferences,
                           val attachmentNetworkExecutor: MailViewAttachmentNetworkExecutor,
                           val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Public because the update wrappers call it directly; the first access builds the database
     * through dagger.Lazy.
     */
    val attachmentDao: AttachmentDao by lazy { mailDatabase.get().attachmentDao() }
    private val mailDao: MailDao by lazy { mailDatabase.get().mailDao() }

    internal val fileTypeSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("file_type_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Eleven lowercase extensions without leading dots, so a contains check matches only
     * lowercase, dotless input.
     */
    internal val supportedExtensionsFallback: Set<String> =
        arrayOf("doc", "docx", "odt", "rtf", "txt", "xls", "xlsx", "ods", "ppt", "pptx", "odp").toSet()

    /**
     * Delete attachments by mail id
     * @param mailIdList: List of mail id the delete the attachment
     */
    suspend fun deleteAttachmentsByMailIds(mailIdList: List<Long>) {
        // delete in batches of 950 ids
        mailIdList.chunked(950).forEach {
            // Each call keeps the IN list under SQLite's classic 999-variable limit; 2,000 ids
            // become calls of 950, 950 and 100. Chunks are separate calls, so a failure partway
            // leaves earlier chunks deleted.
            attachmentDao.deleteAttachmentsByMailIds(it)
        }
    }

    /**
     * Returns the written file's path. It returns null when the account, attachment or mail row is
     * missing, the response is not a success, or the body is null. Any exception inside the try
     * also yields null and removes the file. A lookup failure in getAccount is outside the try and
     * propagates.
     */
    suspend fun downloadPreviewFile(accountId: Long, attachmentId: Long, file: File): String? {
        val account = preferences.getAccount(accountId) ?: return null
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid)
            val attachment: Attachment = runBlocking { getAttachment(attachmentId) } ?: return null
            val remoteMail: MailEntity? = mailDatabase.get().mailDao().getMail(attachment.mailId)

            if (remoteMail == null) {
                return null
            }
            // Last path segment of the attachment's URI, or empty when the URI is null;
            // ".../parts/7" gives "7".
            val remoteMailUid = attachment.attachmentUri?.let { Uri.parse(it) }?.lastPathSegment ?: ""
            val uuid = Uri.parse(remoteMail.remoteMailUid).lastPathSegment ?: ""

            val viewAttachmentRequest = DownloadPreviewCallable(
                    mailCommunicator,
                    uuid,
                    remoteMailUid)
            // Blocks until the request finishes. If the viewer service is not registered,
            // ServiceNotInitializedException is thrown and caught below, giving null.
            val viewAttachmentResponse = mailCommunicator.executeNetworkCallableBlocking(
                    viewAttachmentRequest,
                    OpenOfficeViewerRestInterface::class.java,
                    mailCommunicator.services
                            .get(OpenOfficeViewerRestInterface::class.java)
                            ?.oAuthScopeProvider
                            ?: throw ServiceNotInitializedException(
                                    OpenOfficeViewerRestInterface::class.java)
            )
            // raw() is the OkHttp response, which counts only codes 200 to 299 as successful.
            if (!viewAttachmentResponse.raw().isSuccessful) {
                return null
            }
            // A body of another type throws ClassCastException, which the catch turns into null.
            val body = viewAttachmentResponse.body() as ResponseBody? ?: return null
            // Both use blocks close their streams, even when the copy throws.
            body.use { responseBody ->
                val input = responseBody.byteStream()
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            return file.path
        } catch (exception: Exception) {
            // Removes a partly written file, so the exists check in downloadAttachmentPdfPreview
            // never reuses a truncated preview.
            file.delete()
            return null
        }
    }

    /**
     * The server's PDF preview of the attachment, downloaded once into the cache folder: a
     * preview already there is reused. Null when it could not be fetched.
     */
    suspend fun downloadAttachmentPdfPreview(attachmentId: Long, accountId: Long): String? {
        // Named by attachment id alone, so id 42 always maps to attachment_preview_42.pdf whatever
        // the account.
        val file = File(context.cacheDir, "attachment_preview_$attachmentId.pdf")
        if (file.exists()) return file.path
        // Moved to ioDispatcher because downloadPreviewFile blocks on network and disk.
        return withContext(ioDispatcher) { downloadPreviewFile(accountId, attachmentId, file) }
    }

    /**
     * Throws when no mail row exists. Callers apply !!, so a null accountId on an existing row
     * throws NullPointerException.
     */
    suspend fun getAccountIdByMailId(mailId: Long): Long? {
        mailDao.getById(mailId)?.let {
            return it.accountId
        } ?: run {
            throw IllegalStateException("Cannot find email belonging to the attachment")
        }
    }

    /**
     * Looks up the account once, then applies it to every non-inline row of the mail.
     */
    suspend fun getAllNonInlineAttachmentsToView(mailInternalId: Long): List<Attachment> {
        val accountId = getAccountIdByMailId(mailInternalId)!!
        return attachmentDao
                .getAllNonInlineAttachments(mailInternalId)
                .map {
                    AttachmentConverter.fromAttachmentEntity(it, accountId)
                }
    }

    suspend fun getAttachment(attachmentId: Long): Attachment? {
        // Null only when the attachment row is missing; a missing mail row throws instead.
        return attachmentDao.getAttachment(attachmentId)?.let {
            val accountId = getAccountIdByMailId(it.mailId)!!
            AttachmentConverter.fromAttachmentEntity(it, accountId)
        }
    }

    suspend fun getAttachmentByContentId(mailInternalId: Long, contentId: String): Attachment? {
        val accountId = getAccountIdByMailId(mailInternalId)!!
        return attachmentDao
                .getAttachmentForContentId(mailInternalId, contentId)
                ?.let { AttachmentConverter.fromAttachmentEntity(it, accountId) }
    }

    /**
     * An unknown mail id throws before the query runs, rather than returning an empty list.
     */
    suspend fun getAllInlineAttachments(mailInternalId: Long): List<Attachment> {
        val accountId = getAccountIdByMailId(mailInternalId)!!
        return attachmentDao
                .getAllInlineAttachments(mailInternalId)
                .map {
                    AttachmentConverter.fromAttachmentEntity(it, accountId)
                }
    }

    /**
     * Status goes to the DAO as an Int, while AttachmentStatusUpdate passes a Byte.
     */
    suspend fun updateAttachmentStatusById(id: Long, status: Int) = attachmentDao.updateAttachmentStatusById(id, status)

    suspend fun updateAttachmentLocalPathURI(id: Long, localPath: String) =
        attachmentDao.updateAttachmentLocalPathURI(id, localPath)

    /**
     * Blocking form of [getAttachment], for callers on a worker thread.
     */
    fun getAttachmentBlocking(attachmentId: Long): Attachment? = runBlocking { getAttachment(attachmentId) }

    suspend fun getAttachmentContentType(id: Long): String? = attachmentDao.getAttachment(id)?.contentType

    suspend fun getAttachmentInfo(id: Long): AttachmentInfo? {
        val attachmentEntity = attachmentDao.getAttachment(id) ?: return null
        // An unnamed row gives null. Size is narrowed with toInt, which keeps the low 32 bits, so
        // 3,000,000,000 becomes -1,294,967,296.
        val name = attachmentEntity.name ?: return null
        return AttachmentInfo(name, attachmentEntity.size.toInt())
    }

    suspend fun getAttachmentLocalPathUri(id: Long): Uri? {
        val localPath = attachmentDao.getAttachmentLocalPathUri(id)
        // Parses the stored string as is; nothing checks that the file still exists.
        return Uri.parse(localPath)
    }

    /**
     * Blocks the calling thread until the query returns, and hands back the raw stored string
     * rather than a Uri.
     */
    fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String? =
        runBlocking { attachmentDao.getInlineAttachmentLocalPathUri(mailId, contentId) }

    /**
     * Suspending form of the cloud upload URL lookup.
     */
    suspend fun getCloudUploadUrl(accountId: Long, attachmentUri: String, mailId: Long): String =
        attachmentNetworkExecutor.getCloudUploadUrlForAttachment(mailId, accountId, attachmentUri)

    /**
     * Blocking form of the same lookup. Runs on the calling thread.
     */
    fun getAttachmentStoreData(mailId: Long, attachmentUri: String, accountId: Long): String =
        attachmentNetworkExecutor.getCloudUploadUrlForAttachment(mailId, accountId, attachmentUri)

    /**
     * Includes inline and non-inline rows alike.
     */
    suspend fun getAttachments(mailInternalId: Long): List<Attachment> {
        val accountId = getAccountIdByMailId(mailInternalId)!!
        return attachmentDao
                .getAttachments(mailInternalId)
                .map {
                    AttachmentConverter.fromAttachmentEntity(it, accountId)
                }
    }

}
