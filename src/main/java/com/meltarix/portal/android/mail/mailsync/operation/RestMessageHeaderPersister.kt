/*
 * Stores mail header responses from the REST API in the local mail database through three entry
 * points: search results, full folder insertion and incremental folder updates. Each path first
 * writes the mail rows. The search path builds ContentValues and bulk-inserts them through the
 * content provider, while the other two convert responses to entities and hand them to the
 * repository. Each path then rebuilds the mail-to-virtual-folder links in one Room transaction and
 * adds attachment rows, which are keyed by the stored mail id. The mail rows must exist before the
 * links and attachments are written, because both look the mails up by remote uid.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.text.TextUtils
import androidx.room.withTransaction
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.contract.MailContract
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.R
import com.meltarix.portal.android.mail.mailsync.data.Address
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.data.MessageDataExtractor
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.model.Folder.ImapFolder
import dagger.Lazy
import timber.log.Timber

/**
 * Handles the persisting of mails to the DB and further related operations.
 */
class RestMessageHeaderPersister(
    private val restMessageHeaderResponseConverter: RestMessageHeaderResponseConverter,
    private val context: Context,
    @Suppress("Unused") private val trinityAttachmentConverter: TrinityAttachmentConverter,
    private val mailSyncRepository: MailSyncRepository,
    private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>
) {

    /**
     * Replaces the virtual folder links for every stored mail in the batch. A message's
     * virtualFolderIdentifiers are matched against the remoteUid of the account's virtual folders.
     * For example, a mail whose identifiers are [A, B], where only A is known locally, gets
     * exactly one row (mailId, id of A). Messages with no stored mail contribute nothing.
     */
    private suspend fun createVirtualFolderXRefs(
        accountUuid: String,
        messages: List<RestMessageHeaderResponse>
    ) {
        mailSyncRepository.database.get().withTransaction {
            val remoteIds: ArrayList<String> = ArrayList(messages.map { it.mailURI })

            val allVirtualFolders = mailSyncRepository.database.get().virtualFolderDao().getVirtualFolders(accountUuid)
            val allMails = mailSyncRepository.mailDao().getMailsByRemoteUids(accountUuid, remoteIds)

            // If two messages share a mailURI, associateBy keeps the last one, so only its
            // identifiers are used.
            val messageMap = messages.associateBy { it.mailURI }

            // Identifiers that match no folder yield null here and are dropped just before the
            // insert. A null attribute or identifier list yields no elements at all.
            val allXrefElements = allMails.flatMap { mail: MailEntity ->
                val message = messageMap[mail.remoteMailUid]
                message?.attribute?.virtualFolderIdentifiers?.map {
                    // The folder list is scanned linearly for each identifier, and the first
                    // folder with a matching remoteUid wins.
                    val virtualFolderId = allVirtualFolders.firstOrNull { fol -> fol.remoteUid == it }?.id
                    val mailId = mail.id
                    return@map if (virtualFolderId != null) {
                        MailVirtualFolderXRefEntity(mailId, virtualFolderId)
                    } else {
                        null
                    }
                }.orEmpty()
            }

            // Every stored mail in this batch has its old references cleared, so a mail whose
            // identifiers all fail to match ends up with no rows.
            mailSyncRepository.database.get().mailVirtualFolderXRefDao().deleteByMailIds(
                allMails.map { it.id }.toSet()
            )

            // The insert runs after the delete in the same transaction, so readers never see the
            // old and new link sets mixed.
            mailSyncRepository.database.get().mailVirtualFolderXRefDao()
                .insertOrUpdateList(allXrefElements.filterNotNull())

            // The inbox ad refresh runs inside the transaction block, after the links are written.
            mailSyncModuleAdapter.get().updateInboxAds(accountUuid)
        }
    }

    /**
     * Inserts attachments associated to the given mail response.
     *
     * @param message RestMessageHeaderResponse
     * @param folder Folder from which the mail belongs to.
     */
    private suspend fun insertAttachments(message: RestMessageHeaderResponse, folder: ImapFolder) {
        val mailUuid: String = message.mailURI
        // Mails without a URI or without attachments are skipped, because there is nothing to look
        // up or store.
        if (TextUtils.isEmpty(mailUuid) || !message.hasAttachments()) {
            return
        }
        // The mail id is resolved by folder and remote uid. A result of zero or less is treated as
        // no stored mail, and the method returns without inserting.
        val mailId = mailSyncRepository.getMailId(folder, mailUuid)
        if (mailId <= 0) {
            return
        }

        // A constraint failure is logged and not rethrown, so callers looping over many messages
        // continue with the next one.
        try {
            insertAttachmentsToDatabase(message, mailId)
        } catch (sqLiteConstraintException: SQLiteConstraintException) {
            Timber.e(
                sqLiteConstraintException,
                "SQLiteConstraintException while trying to insert mail attachment for ${message.mailURI}"
            )
        }
    }

    /**
     * Builds one attachment row per attachment of the response and writes them in a single DAO
     * call. Unlike insertAttachments, this method does not catch constraint exceptions, so callers
     * that use it directly see them.
     */
    private suspend fun insertAttachmentsToDatabase(message: RestMessageHeaderResponse, mailId: Long) {
        val attachments = message.attachments.attachment

        val attachmentDataBaseElements = attachments.mapIndexed { index, attachment ->
            var contentType = attachment.contentType
            // MIME parameters are stripped: "text/plain; charset=utf-8" becomes "text/plain".
            // Nothing is trimmed, so whitespace before the semicolon stays.
            if (contentType.contains(";")) {
                contentType = contentType.split(";".toRegex()).toTypedArray()[0]
            }
            AttachmentEntity(
                id = 0,
                mailId = mailId,
                contentType = contentType,
                name = attachment.filename,
                size = attachment.estimatedSize.toLong(),
                status = 1,
                contentDescription = null,
                localPathUri = null,
                temporaryUri = MailUriHelper.ensureDoubleBackPath(attachment.temporaryURIfactoryURI),
                androidStoreData = null,
                uri = MailUriHelper.ensureDoubleBackPath(attachment.attachmentURI),
                attachmentId = -(index + 1),
                contentId = attachment.contentId,
                inline = attachment.inline
            )
        }

        // An empty list skips the DAO call entirely.
        if (attachmentDataBaseElements.isNotEmpty()) {
            mailSyncRepository.database.get().attachmentDao().insertAttachmentList(ArrayList(attachmentDataBaseElements))
        }
    }

    /**
     * Insert mails based on a search operation into the given folder,
     * This method handles the insert by not replacing, but inserting the new search mails alongside with any other there.
     * Mails that are already known locally only get their state updated.
     *
     * @param accountUUID Associated account UUID.
     * @param imapFolder Folder reference.
     * @param searchResponse List<RestMessageHeaderResponse>
     */
    suspend fun insertMailsFromSearchIntoFolder(
        accountId: Long,
        accountUUID: String,
        imapFolder: ImapFolder,
        searchResponse: List<RestMessageHeaderResponse>,
    ) {

        // All remote uids of the account are loaded once into a set, so each search hit can be
        // classified as new or already known.
        val mailUuids = mailSyncRepository.mailDao().getAllRemoteMailUuids(accountUUID).toSet()

        // Known mails are updated in place and yield null, so they are never reinserted. Each
        // known mail costs one extra query to load its entity.
        val mailEntities = searchResponse
            .mapNotNull { apiMessage ->
                if (mailUuids.contains(apiMessage.mailURI)) {
                    val existingMail = mailSyncRepository.mailDao().getMailByRemoteId(accountUUID, apiMessage.mailURI)
                    // If the mail is not found by this second query, it is neither updated nor
                    // inserted.
                    if (existingMail != null) {
                        // false keeps the stored syncStatus, so a search hit does not mark the
                        // mail as fully synced.
                        updateMailEntityWithMessageHeaderResponse(accountUUID, imapFolder, apiMessage, existingMail, false)
                        mailSyncRepository.updateMail(existingMail)
                    }
                    return@mapNotNull null
                }
                val messageDataExtractor = MessageDataExtractor(
                    context,
                    apiMessage
                )
                val trustedLogoId = apiMessage.security.logoId
                val trustedCheckId = apiMessage.security.checkId

                var tmpBrandIcon: String? = null

                // A brand icon is fetched only for trusted senders. For all other senders sealUri
                // is stored as null.
                if (apiMessage.isTrustedSender) {
                    tmpBrandIcon =
                        restMessageHeaderResponseConverter.moduleAdapter.get().getTrustedMailIcon(accountUUID, apiMessage)
                }
                // A missing header date is stored as 0.
                val mailTimestamp = apiMessage.mailHeader.date ?: 0L
                val contentValues = ContentValues().apply {
                    put("remote_mail_uid", apiMessage.mailURI)
                    put("folderId", imapFolder.folderId)
                    put("account_id", accountId)
                    put("account_uid", accountUUID)
                    put("subject", messageDataExtractor.extractSubject())
                    put("priority", apiMessage.mailHeader.priority)
                    // The flag is true only when both the submission URI and the deny URI are
                    // present.
                    put(
                        "dispositionNotificationExpected",
                        apiMessage.denyDispositionNotificationSubmissionUri != null && apiMessage.dispositionNotificationSubmissionUri != null
                    )
                    put("sender", messageDataExtractor.extractSender())
                    // A null or empty from header falls back to the localized no-sender string.
                    // Otherwise the raw value is passed through Address and its string form is
                    // stored.
                    val emailFrom = apiMessage.mailHeader.from?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        Address(it)
                    }?.toString() ?: context.getString(R.string.general_no_sender)

                    put("email_from", emailFrom)
                    put("replyTo", messageDataExtractor.extractReplyTo())
                    put(
                        "email_to",
                        MessageDataExtractor.getStringifiedRecipients(apiMessage.mailHeader.to)
                    )
                    put(
                        "cc",
                        MessageDataExtractor.getStringifiedRecipients(apiMessage.mailHeader.cc)
                    )
                    put(
                        "bcc",
                        MessageDataExtractor.getStringifiedRecipients(apiMessage.mailHeader.bcc)
                    )
                    put("date", mailTimestamp)
                    put("internalDate", apiMessage.attribute.internalDate)
                    put("hasAttachments", apiMessage.hasAttachments())
                    put(
                        "hasNonInlineAttachments",
                        apiMessage.hasNonInlineAttachments()
                    )
                    put("isUnread", !apiMessage.isSeen)
                    put("isForwarded", apiMessage.isForwarded)
                    put("isAnswered", apiMessage.isReplied)
                    put("isStarred", apiMessage.isFlagged)
                    put("syncStatus", 0)
                    put("isVisible", true)
                    put("sealUri", tmpBrandIcon)
                    put("trustedLogoId", trustedLogoId)
                    put("trustedCheckId", trustedCheckId)
                    put("trusted", apiMessage.isTrustedSender)
                    put("bodyDownloaded", 5)
                    put("mailBodyURI", apiMessage.mailBodyURI)
                    put("pgpType", apiMessage.attribute.pgpType?.value)
                    put("hasHtmlDisplayPart", apiMessage.attribute.hasHtmlDisplayPart)
                    put("hasDisplayParts", apiMessage.attribute.hasDisplayParts)

                    put("newsletterUnsubscribeUri", apiMessage.newsletterUnsubscribeUri)
                    put(
                        "isOneClickNewsletterUnsubscription",
                        apiMessage.isOneClickNewsletterUnsubscription

                    )
                    put("preview_downloaded", 2)

                    put("isNew", apiMessage.attribute.new)
                    put("brandAvatarUri", apiMessage.security.brandAvatarURI)
                    put("mail_sender_id", apiMessage.attribute.mailSenderId)
                    put("isHidden", 0)
                }

                return@mapNotNull contentValues
            }.toList()

        val resolver: ContentResolver = context.contentResolver
        // The insert goes through the content provider URI, with the no_notification query
        // parameter appended. The returned row count is only logged and may differ from the number
        // of values passed.
        val inserted = resolver.bulkInsert(
            Uri.parse(
                ContentResolver.SCHEME_CONTENT +
                    "://" +
                    RoomMailProvider.getAuthority(context) +
                    MailContract.MAIL_URI +
                    "?no_notification"
            ),
            mailEntities.toTypedArray()
        )
        Timber.d("Inserted ${inserted} search results into the DB, while we tried to insert ${mailEntities.size}")

        // Links are rebuilt for every search hit, including known mails, after the insert so that
        // the new rows are found by remote uid.
        createVirtualFolderXRefs(accountUuid = accountUUID, searchResponse)

        // Known mails are included here as well. Any constraint failure from attachments that are
        // already stored is logged inside insertAttachments.
        searchResponse.filter { it.hasAttachments() }.forEach {
            insertAttachments(it, imapFolder)
        }
    }

    /**
     * Insert mails into the given folder.
     *
     * @param accountUUID Associated account UUID.
     * @param imapFolder Folder reference.
     * @param insertions List of mails to insert/synchronize.
     */
    suspend fun insertMailsToFolder(
        accountId: Long,
        accountUUID: String,
        imapFolder: ImapFolder,
        insertions: List<RestMessageHeaderResponse>
    ) {
        // Stored rows are matched by remote uid, so converted entities keep their local id and
        // their already downloaded preview and body data.
        val existingDbMails = mailSyncRepository.mailDao().getMailsByRemoteUids(
            accountUuid = accountUUID,
            remoteUids = insertions.map { it.mailURI }
        ).associateBy {
            it.remoteMailUid
        }

        // These maps are keyed by position in insertions, which matches the order of the converted
        // list passed with them, so index i describes mail i.
        val trustDialogImages: Map<Int, ArrayList<String>> = insertions.mapIndexed { index, mail ->
            index to extractTrustedDialogImages(mail)
        }.associate {
            it.first to it.second
        }

        val discountOffers = insertions.mapIndexed { index, mail ->
            index to mail.attribute.properties?.discountOffers.orEmpty()
        }.associate {
            it.first to it.second
        }

        val schemaOrgEmails = insertions.mapIndexed { index, mail ->
            index to mail.attribute.schemaOrgEmail
        }.associate {
            it.first to it.second
        }

        // For a mail with no stored row, the id is null and previewDownloaded is 0, so it is
        // converted as a new mail.
        val mapped = insertions.map { message ->
            val dbMail = existingDbMails[message.mailURI]
            restMessageHeaderResponseConverter.convertToMailEntity(
                dbMail?.id,
                context,
                message,
                accountId,
                accountUUID,
                imapFolder,
                dbMail?.previewDownloaded ?: 0,
                dbMail?.textBody,
                dbMail?.preview,
                dbMail?.bodyUri,
                dbMail?.bodyDownloaded,
                message.attribute.groupIds
            )
        }

        // Order matters: mail rows first, then links, then the folder ad refresh, then attachments
        // that need the stored mail ids.
        mailSyncRepository.insertOrReplaceMailsList(ArrayList(mapped), trustDialogImages, discountOffers, schemaOrgEmails)
        createVirtualFolderXRefs(accountUuid = accountUUID, messages = insertions)
        mailSyncModuleAdapter.get().updateInboxAdsForFolder(imapFolder, accountUUID)

        insertions.filter { it.hasAttachments() }.forEach {
            insertAttachments(it, imapFolder)
        }
    }

    /**
     * Applies a sync delta for one folder in three phases: deleting by local id, updating stored
     * mails from changed headers, and inserting new headers. Links are then rebuilt for both
     * updated and inserted mails, and inbox ads for the folder are refreshed last.
     */
    suspend fun updateFolder(
        accountId: Long,
        accountUUID: String,
        imapFolder: ImapFolder,
        deletions: Iterable<Long>,
        updates: Iterable<RestMessageHeaderResponse>,
        insertions: Iterable<RestMessageHeaderResponse>
    ) {

        // Deletions run first.
        mailSyncRepository.deleteMails(ArrayList(deletions.toList()))

        // This is the changes part
        val updateMailEntities = mailSyncRepository.mailDao().getMailsByRemoteUids(
            accountUuid = accountUUID,
            remoteUids = updates.map { it.mailURI }
        ).associateBy {
            it.remoteMailUid
        }

        val updatedMails = updates.mapNotNull { message ->
            updateMailEntities[message.mailURI]?.also {
                // true resets syncStatus to 0 for each changed mail.
                updateMailEntityWithMessageHeaderResponse(accountUUID, imapFolder, message, it, true)
            }
        }
        // All changed entities are written in one vararg update call.
        mailSyncRepository.mailDao().update(*updatedMails.toTypedArray())

        // Attachments of updated mails are written directly by mail id. There is no hasAttachments
        // check here; an empty attachment list simply skips the DAO call.
        updates.forEach { message ->
            updateMailEntities[message.mailURI]?.let {
                insertAttachmentsToDatabase(message, it.id)
            }
        }

        // This is the insertion part
        val insertMailEntities = mailSyncRepository.mailDao().getMailsByRemoteUids(
            accountUuid = accountUUID,
            remoteUids = insertions.map { it.mailURI }
        ).associateBy {
            it.remoteMailUid
        }

        val trustDialogImages: Map<Int, ArrayList<String>> = insertions.mapIndexed { index, mail ->
            index to extractTrustedDialogImages(mail)
        }.associate {
            it.first to it.second
        }

        val discountOffers = insertions.mapIndexed { index, mail ->
            index to mail.attribute.properties?.discountOffers.orEmpty()
        }.associate {
            it.first to it.second
        }

        val schemaOrgEmails = insertions.mapIndexed { index, mail ->
            index to mail.attribute.schemaOrgEmail
        }.associate {
            it.first to it.second
        }

        insertions.map { message ->
            insertMailEntities[message.mailURI] to message
        }.map { (dbMail, message) ->
            restMessageHeaderResponseConverter.convertToMailEntity(
                dbMail?.id,
                context,
                message,
                accountId,
                accountUUID,
                imapFolder,
                dbMail?.previewDownloaded ?: 0,
                dbMail?.textBody,
                dbMail?.preview,
                dbMail?.bodyUri,
                dbMail?.bodyDownloaded,
                message.attribute.groupIds
            )
        }.let {
            mailSyncRepository.insertOrReplaceMailsList(ArrayList(it), trustDialogImages, discountOffers, schemaOrgEmails)
        }

        // Both inserted and updated messages can carry changed virtual folder identifiers, so
        // links are rebuilt for the combined list.
        createVirtualFolderXRefs(accountUuid = accountUUID, messages = insertions + updates)

        insertions.filter { it.hasAttachments() }.forEach {
            insertAttachments(it, imapFolder)
        }

        mailSyncModuleAdapter.get().updateInboxAdsForFolder(imapFolder, accountUUID)
    }

    /**
     * Update MailEntity with data from received updates of MailRestMessageHeaderResponse object.
     *
     * @param accountUuid UUID of account
     * @param imapFolder The folder where the updated mail resides
     * @param messageHeaderResponse The update of the message
     * @param mailEntity MailEntity to update
     * @param markSyncComplete True, if mail has been changed and therefor has been synced fully,
     *      false, if mail is not changed.
     */
    private fun updateMailEntityWithMessageHeaderResponse(
        accountUuid: String,
        imapFolder: ImapFolder,
        messageHeaderResponse: RestMessageHeaderResponse,
        mailEntity: MailEntity,
        markSyncComplete: Boolean = true
    ) {
        // Stays null unless the sender is trusted. The existing sealUri is then kept, as shown
        // below.
        var trustFacesImage: String? = null

        if (messageHeaderResponse.isTrustedSender) {
            trustFacesImage =
                restMessageHeaderResponseConverter.moduleAdapter.get().getTrustedMailIcon(
                    accountUuid,
                    messageHeaderResponse
                )
        }
        // Only state and header-derived flags are overwritten. Subject, addresses, body and
        // preview fields are left as stored.
        mailEntity.apply {
            folderId = imapFolder.folderId
            isUnread = !messageHeaderResponse.isSeen
            isForwarded = messageHeaderResponse.isForwarded
            isAnswered = messageHeaderResponse.isReplied
            isStarred = messageHeaderResponse.isFlagged
            dispositionNotificationExpected = messageHeaderResponse.dispositionNotificationSubmissionUri !=
                null && messageHeaderResponse.denyDispositionNotificationSubmissionUri !=
                null
            // When markSyncComplete is false, the stored syncStatus is preserved. The search path
            // relies on this.
            if (markSyncComplete) {
                syncStatus = 0
            }
            hasAttachments = messageHeaderResponse.hasAttachments()
            hasNonInlineAttachments = messageHeaderResponse.hasNonInlineAttachments()
            mailBodyUri = messageHeaderResponse.mailBodyURI
            isVisible = true
            isNew = messageHeaderResponse.attribute.new
            // A null icon, including for untrusted senders, leaves the previous sealUri unchanged.
            sealUri = trustFacesImage ?: sealUri
            contentTrusted = messageHeaderResponse.security.contentTrusted
            mailSenderId = messageHeaderResponse.attribute.mailSenderId
        }
    }

    companion object {
        /**
         * Collects the image strings of the promotion images in order. The result is an empty list
         * when properties or promotionImages are null.
         */
        private fun extractTrustedDialogImages(message: RestMessageHeaderResponse): ArrayList<String> {
            return message.attribute.properties?.promotionImages.orEmpty().map {
                it.image
            }.toCollection(ArrayList())
        }
    }
}
