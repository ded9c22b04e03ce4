/*
 * Turns stored outbox mails and attachments into representation objects for reading, and stores
 * new outgoing mails with their attachments. Each read fetches mail rows through OutboxDao, asks
 * OutboxAttachmentDao for every mail whether it has attachments, and hands both to
 * RepresentationConverter. Saving goes the other way, building entity objects from representations
 * and inserting them in one DAO call. A short-lived flag, sendImmediately, is raised and cleared
 * by triggerImmediateSend.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OutboxRepo(
        val outboxDao: OutboxDao,
        val attachmentDao: OutboxAttachmentDao,
        val representationConverter: RepresentationConverter,
        val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer
) {

    /**
     * Every list the DAO flow emits is converted again, with one hasAttachments query per mail on
     * each emission.
     */
    fun getMailsFlow(accountId: Long): Flow<List<OutboxMailRepresentation>> = outboxDao.getAllMailsFlow(accountId)
            .map { list ->
                list.map {
                    representationConverter.convertOutboxMailToOutboxMailRepresentation(
                            it,
                            attachmentDao.hasAttachments(it.id)
                    )
                }
            }

    suspend fun getMailWithAttachments(mailId: Long): Pair<OutboxMailRepresentation, List<OutboxAttachmentRepresentation>> {
        // The !! throws a NullPointerException when no mail has this id, so callers must pass an
        // id that exists.
        val mail = outboxDao.getMail(mailId)!!
        val mailRepr = representationConverter.convertOutboxMailToOutboxMailRepresentation(mail, attachmentDao.hasAttachments(mail.id))
        // Attachments are read by mailId, while hasAttachments above uses the loaded mail's id;
        // both refer to the same row.
        val attachments = attachmentDao.getAttachmentsForMail(mailId)
        val attachmentsRepr = representationConverter.convertOutboxAttachmentsToAttachmentRepresentations(attachments)

        return Pair(mailRepr, attachmentsRepr)
    }


    /**
     * The argument is passed unchanged to getAllMails, and every returned row gets its own
     * hasAttachments lookup.
     */
    suspend fun getMails(mailId: Long): List<OutboxMailRepresentation> {
        val mails = outboxDao.getAllMails(mailId)
        return mails.map {
            representationConverter.convertOutboxMailToOutboxMailRepresentation(
                    it,
                    attachmentDao.hasAttachments(it.id)
            )
        }
    }

    /**
     * The Date is passed straight to the DAO query; the cutoff comparison happens there, not here.
     */
    suspend fun getMailsBefore(accountId: Long, todayTimestamp: Date): List<OutboxMailRepresentation> {
        return outboxDao.getMailsBefore(accountId, todayTimestamp).map{
            representationConverter.convertOutboxMailToOutboxMailRepresentation(it, attachmentDao.hasAttachments(it.id))
        }
    }

    /**
     * Returns the value from insertMailWithAttachments. The mail is always stored as PENDING with
     * no status message. A null priority becomes NORMAL, and a null date becomes the current time.
     * For example, a representation with priority null and date null is saved as NORMAL with the
     * time of this call.
     */
    suspend fun saveMail(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>): Long =
            outboxDao.insertMailWithAttachments(
                    OutboxMail(
                            id = 0L,
                            accountId = mail.accountId,
                            subject = mail.subject,
                            sender = mail.sender,
                            from = mail.from,
                            previewText = mail.previewText,
                            to = mail.to,
                            cc = mail.cc,
                            bcc = mail.bcc,
                            priority = mail.priority ?: OutboxMailPriority.NORMAL,
                            dispositionNotificationRequested = mail.dispositionNotificationRequested,
                            bodyUri = mail.bodyUri,
                            outboxSyncState = OutboxSyncState.PENDING,
                            creationDate = mail.date ?: Date(),
                            enhancedStatusMessage = null,
                            forwardedQuotedMailId = mail.forwardedQuotedMailId,
                            replayedQuotedMailId = mail.replayedQuotedMailId,
                            isHtml = mail.isHtmlContent,
                            uuid = mail.uuid
                    ),
                    attachments.mapTo(ArrayList()) {
                        // The mail id is set by insertMailWithAttachments once the mail row exists.
                        OutboxAttachment(
                                id = null,
                                mailId = 0L,
                                name = it.name,
                                sourceUri = null,
                                attachmentUri = it.attachmentUri,
                                thumbnailUri = it.thumbnailUri,
                                size = it.size,
                                contentType = it.contentType,
                                attachmentSourceType = it.attachmentSourceType!!
                        )
                    }
            )

    // Raises the flag for 400 ms, then clears it again
    suspend fun triggerImmediateSend () {
        sendImmediately = true
        // delay suspends rather than blocks the thread, so the caller resumes only after the flag
        // is cleared again.
        delay(400)
        sendImmediately = false
    }

    /**
     * Public and mutable, so code outside this class can also change it.
     */
    var sendImmediately = false
}
