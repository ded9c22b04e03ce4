/*
 * Sends an account's queued outbox mails to the backend, then cleans up or reroutes each mail
 * according to the outcome. syncOutbox walks the stored mails and skips any that are marked
 * SENDING and were created recently. It calls sendMail for the rest; sendMail marks the mail
 * SENDING, submits it with its attachments, and on success deletes the mail and its attachment
 * folder and emits a success event. Permanent or unexpected failures move the mail to drafts
 * through handleNonRecoverableExceptions, while non-permanent failures record an error state, show
 * a notification and propagate. After a successful send, the recipients are passed to the
 * suggestion service, and any failure there is only logged.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import android.net.Uri
import androidx.core.net.toFile
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionRequestBody
import timber.log.Timber
import java.io.IOException

/**
 * Keeps no mutable state of its own; all persistence and side effects go through the injected
 * DAOs, converters, notification helper and event dispatcher.
 */
class OutboxSyncOperation(
    val outboxDao: OutboxDao,
    val attachmentDao: OutboxAttachmentDao,
    val networkExecutor: OutboxNetworkExecutor,
    val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    val representationConverter: RepresentationConverter,
    val errorsNotificationHelper: MailErrorsNotificationHelper,
    val mailSendingEventDispatcher: MailSendingEventDispatcher,
    val timeRetriever: TimeRetriever
) {
    /**
     * Every mail gets a send attempt even after one fails non-permanently. If several mails fail,
     * only the last NonPermanentException is kept and reaches the caller once the loop ends.
     */
    suspend fun syncOutbox(accountId: Long) {
        var thrownException: NonPermanentException? = null
        val allMails: List<OutboxMail> = outboxDao.getAllMails(accountId)

        allMails.forEach { outboxMail ->

            val mailId = outboxMail.id
            var isSent = false
            // The sync state is read from the DAO by id rather than from the loaded mail object.
            val syncStatus: OutboxSyncState? = outboxDao.getSyncStateById(mailId)
            val createDate = outboxMail.creationDate
            Timber.v("syncOutbox mailId = $mailId createDate $createDate syncState = $syncStatus")

            val now = System.currentTimeMillis()
            // The age is measured from the mail's creation date, not from when SENDING was set,
            // and integer division truncates. A mail created 59.9 s ago gives 59, which is inside
            // the 60 s window.
            val diffSeconds = (now - createDate.time) / 1_000L

            // Only SENDING mails younger than the window are skipped. An older SENDING mail is
            // treated as stale and sent again, and mails in any other state, or with a null state,
            // are always attempted.
            if (syncStatus == OutboxSyncState.SENDING && diffSeconds < ALIVE_WINDOW_IN_SECONDS) {
                return@forEach
            }

            try {
                isSent = sendMail(outboxMail)
            } catch (e: NonPermanentException) {
                // isSent stays false here, so no suggestions are added for a mail that failed.
                thrownException = e
            }

            if (isSent) {
                // Recipients are split on commas with no trimming, so "a, b" yields "a" and " b".
                // A null value gives an empty list, which makes addSuggestions do nothing.
                val recipients = outboxMail.to?.split(",") ?: emptyList()
                addSuggestions(recipients.toTypedArray(), outboxMail.accountId)
            }
        }

        thrownException?.let { throw it }
    }

    /**
     * Returns true only when submission succeeds. Permanent and unexpected failures return false,
     * and non-permanent failures are rethrown after the state is updated and the user is notified.
     */
    suspend fun sendMail(outboxMail: OutboxMail): Boolean {
        val accountId = outboxMail.accountId
        val mailId = outboxMail.id

        // Cancel a pending notification for this mail
        errorsNotificationHelper.notificationManager.cancel("outbox_sync", mailId.toInt() + 6700)

        // Find attachments from DB.
        val attachments: List<OutboxAttachment> = attachmentDao.getAttachmentsForMail(mailId)

        Timber.v("sendMail outbox mailId = $mailId, attachmentCount = ${attachments.size}}")
        // The mail is marked SENDING before the network call, so another sync within the window
        // skips it.
        outboxDao.updateSyncState(mailId, OutboxSyncState.SENDING, "")

        return try {
            // Send the mail and attachments to the backend.
            networkExecutor.submitMail(outboxMail, attachments)
            // On successful submit, remove the mail and its temporary attachments.
            deleteMailAndAttachments(outboxMail, attachments)

            // Send success event
            mailSendingEventDispatcher.messageStream.accept(
                MailSentEvent(R.string.message_been_sent_status_text, accountId, true)
            )

            true
        } catch (e: PermanentException) {
            // A duplicate send UUID is handled as already delivered: the mail is removed locally
            // with no draft, notification or event. The method still returns false, so suggestions
            // are not added.
            if (e.getEnhancedStatusMessage() == "DUPLICATE_MESSAGE_SEND_UUID") {
                deleteMailAndAttachments(outboxMail, attachments)
            } else {
                handleNonRecoverableExceptions(e, outboxMail)

                // send failure event
                mailSendingEventDispatcher.messageStream.accept(
                    MailSentEvent(R.string.message_sent_failed_status_text, accountId, false)
                )
            }
            false
        } catch (e: NonPermanentException) {
            // Any NonPermanentException subtype not matched below leaves the sync state untouched
            // but still gets the notification and the rethrow.
            when (e) {
                is NonPermanentServerSideEventException -> with(e) {
                    outboxDao.updateSyncState(mailId, OutboxSyncState.ERROR, responseStatus.status)
                }
                is NonPermanentFailureException -> {
                    outboxDao.updateSyncState(mailId)
                }
            }
            errorsNotificationHelper.showErrorNotification(
                outboxMail, e.getErrorType(), NUMBER_OF_MAILS_TO_SEND
            )

            // send failure event
            mailSendingEventDispatcher.messageStream.accept(
                MailSentEvent(R.string.message_sent_failed_status_text, accountId, false)
            )
            // Rethrow to the caller.
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped as a permanent failure with "UNKNOWN", so the mail is
            // moved to drafts just like a permanent failure.
            handleNonRecoverableExceptions(PermanentFailureException("UNKNOWN", e), outboxMail)
            // send failure event
            mailSendingEventDispatcher.messageStream.accept(
                MailSentEvent(R.string.message_sent_failed_status_text, accountId, false)
            )
            false
        }
    }

    /**
     * Reloads the attachments from the DAO rather than reusing sendMail's list. The draft is saved
     * before the outbox row is deleted, so if saveAsDraft throws, the mail stays in the outbox.
     * Unlike deleteMailAndAttachments, this leaves the attachment files on disk.
     */
    suspend fun handleNonRecoverableExceptions(e: PermanentException, outboxMail: OutboxMail) {
        Timber.v(e, "Can not handle this exception therefore lets send it to DraftDB")
        val outboxMailId = outboxMail.id

        //Send the mail to Drafts.
        // Find attachments from Outbox DB.
        val outboxAttachments = attachmentDao.getAttachmentsForMail(outboxMailId)
        // Convert to ApiRepresentation.
        val attachments =
            representationConverter.convertOutboxAttachmentsToAttachmentRepresentations(outboxAttachments)

        // This flag is passed to the mail converter to tell it whether the draft carries
        // attachments.
        val isAttachmentNotEmpty = attachments.isNotEmpty()

        val mailRepresentation = representationConverter.convertOutboxMailToOutboxMailRepresentation(
            outboxMail,
            isAttachmentNotEmpty
        )

        // Send to drafts.
        outboxSyncModuleAdapter.saveAsDraft(mailRepresentation, attachments)

        // Remove the mail from the Outbox.
        outboxDao.deleteMailById(outboxMailId)

        // The notification reports one mail, matching NUMBER_OF_MAILS_TO_SEND.
        val errorType: MailSentErrorType = e.getErrorType()
        errorsNotificationHelper.showErrorNotification(outboxMail, errorType, NUMBER_OF_MAILS_TO_SEND)
    }


    /**
     * Every exception is caught and logged, so a failed suggestion update never changes the send
     * result or stops the outbox loop.
     */
    private suspend fun addSuggestions(recipients: Array<String>, accountId: Long) {
        try {
            if (recipients.isNotEmpty()) {
                // update suggestion cache after every successful mail
                // feed new recipient as suggestion
                val rawResponse = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
                    .addSuggestion(SuggestionRequestBody(ceps = recipients.asList()))
                    .raw()

                // A non-success HTTP response is only logged; nothing is retried.
                if (rawResponse.isSuccessful) {
                    Timber.d("Suggestions ${recipients.joinToString(",")} added successfully")
                } else {
                    Timber.d("Suggestions ${recipients.joinToString(",")} failed to be added")
                }
            }
        } catch (e: RequestException) {
            Timber.w("RequestException during addSuggestions : ${e.localizedMessage}")
        } catch (e: IOException) {
            Timber.w("IOException during addSuggestions : ${e.localizedMessage}")
        } catch (e: Exception) {
            Timber.w("Exception during addSuggestions : ${e.localizedMessage}")
        }
    }

    /**
     * The mail row is deleted first, so it is gone even if cleaning up the files fails.
     */
    suspend fun deleteMailAndAttachments(outboxMail: OutboxMail, attachments: List<OutboxAttachment>) {
        val mailId = outboxMail.id
        outboxDao.deleteMailById(mailId)
        if (attachments.isNotEmpty()) {
            try {
                // Takes the first attachment whose URI has the file scheme and later deletes that
                // file's whole parent directory, including any other files inside it. If no
                // attachment has a file URI, first() throws NoSuchElementException, which the
                // catch below logs.
                val oldFilePath = attachments
                    .asSequence()
                    .filter { attachment -> attachment.attachmentUri != null }
                    .map { attachment ->
                        Uri.parse(attachment.attachmentUri)
                    }
                    .first { uri ->
                        uri.scheme == "file"
                    }
                    .toFile()

                oldFilePath.parentFile?.deleteRecursively()
            } catch (e: Exception) {
                Timber.w(e, "Error while deleting old attachment files")
            }
        }
    }

    private companion object {
        // Mails in SENDING state younger than this are assumed to be still in flight
        const val ALIVE_WINDOW_IN_SECONDS = 60L
        /**
         * Passed as the count to every error notification, since each call concerns a single mail.
         */
        const val NUMBER_OF_MAILS_TO_SEND = 1
    }
}
