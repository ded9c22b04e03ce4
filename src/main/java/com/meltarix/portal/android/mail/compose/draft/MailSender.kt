/*
 * Queues a composed mail for sending. Each of the three send paths builds an outbox representation
 * from the draft, saves it through the outbox repository, deletes the draft, posts a
 * sending-started event and then enqueues the outbox sync worker with a fixed delay. Only the
 * plain path converts attachments. The maildrop and PGP paths save the mail with an empty
 * attachment list. The order matters because the id returned by saveMail keys both the event and
 * the worker job.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingStartedEvent
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

import java.net.URI

import kotlin.time.Duration.Companion.seconds

class MailSender(private val draftHandler: DraftHandler,
                 private val restMailEntityCreator: RestMailEntityCreator,
                 private val outboxRepo: OutboxRepo,
                 outboxRepresentationConverter: OutboxRepresentationConverter,
                 private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer,
                 private val mailSendingEventDispatcher: MailSendingEventDispatcher
) {

    /**
     * Compose mail and save it locally.
     *
     * @param draftMail The draft mail representation.
     * @param localAttachments Draft attachments.
     * @param quotedMail If reply/forward then mail being forwarded/replied.
     */
    suspend fun sendMail(draftMail: ComposeMailRepresentation,
                         localAttachments: List<ComposeAttachmentRepresentation>,
                         quotedMail: QuotedMail?) {

        // The outbox attachment list is built from what draftHandler returns for this draft, not
        // from localAttachments as passed in.
        val attachments = draftHandler.getUpdatedAttachments(draftMail, localAttachments)
        val outboxMail = restMailEntityCreator.createOutboxRepresentation(draftMail, quotedMail)
        val outboxAttachments = attachments.map {
            // Local files are addressed by localUri, while SMART_DRIVE and FORWARDED attachments
            // use uri. The chosen URI is stored as a string.
            val attachmentSourceType = when (it.attachmentSource) {
                AttachmentSource.LOCAL_FILESYSTEM -> it.localUri
                AttachmentSource.SMART_DRIVE -> it.uri
                AttachmentSource.FORWARDED -> it.uri
            }
            OutboxAttachmentRepresentation(
                it.name,
                attachmentSourceType.toString(),
                it.thumbnailUri.toString(),
                it.size,
                it.contentType,
                OutboxAttachmentSourceType.values().find { outboxAttachmentType ->
                    outboxAttachmentType.value == it.attachmentSource.value
                } ?: OutboxAttachmentSourceType.LOCAL_FILESYSTEM
            )
        }
        // The returned id ties the event and the worker job to this stored mail, so saving must
        // come before both.
        val mailId = outboxRepo.saveMail(outboxMail, outboxAttachments)

        // The draft is deleted only after saveMail returns, so an exception while saving leaves
        // the draft untouched.
        draftHandler.deleteDraft(draftMail, localAttachments, false)

        val sendingDelay = mailSendingDelay.inWholeMilliseconds
        // The sending-started event is posted before the worker is enqueued, carrying the same
        // account and mail id.
        mailSendingEventDispatcher.messageStream.accept(
            MailSendingStartedEvent(
                R.string.message_being_sent_status_text,
                outboxMail.accountId,
                mailId
            )
        )
        outboxSyncWorkerEnqueuer.enqueue(outboxMail.accountId, sendingDelay, mailId.toString())
    }

    suspend fun sendMaildropMail(
        draftMail: ComposeMailRepresentation,
        localAttachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail?
    ) {
        // Unlike sendMail, this path never asks draftHandler for attachments; localAttachments
        // reach only deleteDraft.
        val outboxMail = restMailEntityCreator.createOutboxRepresentation(draftMail, quotedMail)
        val mailId = outboxRepo.saveMail(outboxMail, listOf())
        draftHandler.deleteDraft(draftMail, localAttachments, false)
        val sendingDelay = mailSendingDelay.inWholeMilliseconds
        mailSendingEventDispatcher.messageStream.accept(
            MailSendingStartedEvent(
                R.string.message_being_sent_status_text,
                outboxMail.accountId,
                mailId
            )
        )
        outboxSyncWorkerEnqueuer.enqueue(outboxMail.accountId, sendingDelay, mailId.toString())
    }

    /**
     * Sends a PGP mail. [encryptedMailUri] holds the armored, encrypted MIME message, attachments
     * included, which goes out as the plain-text body in place of the draft's own body.
     */
    suspend fun sendPgpMail(encryptedMailUri: URI, draftMail: ComposeMailRepresentation, quotedMail: QuotedMail?) {
        // The freshly created representation is rebuilt field by field, with the encrypted message
        // URI in place of the body and two boolean flags forced to false.
        val outboxMail = with(restMailEntityCreator.createOutboxRepresentation(draftMail, quotedMail)) {
            OutboxMailRepresentation(
                id, accountId, date, outboxSyncState, encryptedMailUri.toString(), subject, sender, from,
                previewText, to, cc, bcc, priority, dispositionNotificationRequested, false,
                forwardedQuotedMailId, replayedQuotedMailId, false, uuid
            )
        }
        val mailId = outboxRepo.saveMail(outboxMail, listOf())
        // An empty attachment list is passed because the encrypted message already carries the
        // attachments.
        draftHandler.deleteDraft(draftMail, listOf(), false)
        mailSendingEventDispatcher.messageStream.accept(
            MailSendingStartedEvent(R.string.message_being_sent_status_text, outboxMail.accountId, mailId)
        )
        outboxSyncWorkerEnqueuer.enqueue(outboxMail.accountId, mailSendingDelay.inWholeMilliseconds, mailId.toString())
    }

    /**
     * All three paths share this delay: 4 s + 1 s = 5 s, passed to the enqueuer as 5000 ms.
     */
    private val mailSendingDelay = 4.seconds + 1.seconds
}
