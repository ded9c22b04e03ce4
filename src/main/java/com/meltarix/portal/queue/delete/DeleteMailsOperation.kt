/*
 * Deletes a set of mails in two phases. The phase before queueing hides the mails locally, moves
 * them to the destination folder unless skipTrashFolder is set, and adjusts folder counts in
 * advance. The execution phase deletes them on the server or only in the local database, depending
 * on the source folder type and the uid prefix. A FAILED result unhides the mails, moves them
 * back, posts an error message and reverts the counts. A single selected mail whose type is not
 * "email" is handled as an inbox ad on a separate short path in both phases.
 */
package com.meltarix.portal.queue.delete

import com.meltarix.portal.queue.checkException
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleter
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessage
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DeleteMailsOperation(
    data: DeleteMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    commandsProvider: CommandsProvider,
    private val inboxAdDeleter: InboxAdDeleter,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater
) : Operation<DeleteMailsOperationData>(data) {

    /**
     * Shared by every count adjustment; its roomBatchOperations list is replaced at the start of
     * each adjustment so entries from an earlier commit are not applied again.
     */
    private val batchOperation = MailProviderBatchOperation()

    override val type: OperationType
        get() = MailOperations.DELETE

    @Throws(InterruptedException::class)
    override fun preQueueStep() {
        val mailIds = data.mailIds
        // Flag 1 hides the rows; onError passes 0 to undo this for the same ids.
        mailProviderClient.setMessageHidden(1, mailIds.map { it.toString() })

        val singleSelectedInboxAd: Mail? = runBlocking(EmptyCoroutineContext) { getSingleSelectedInboxAd() }
        // An inbox ad only goes to the ad deleter; the early return skips both the folder move and
        // the count update.
        if (singleSelectedInboxAd != null) {
            runBlocking { inboxAdDeleter.deleteInboxAd(singleSelectedInboxAd.uid) }
            return
        }
        // With skipTrashFolder the rows stay in their folder and remain hidden until executeDelete
        // removes them.
        if (!data.skipTrashFolder) {
            val accountId = data.accountId
            mailProviderClient.moveMessagesById(accountId, ArrayList(mailIds), data.destinationFolderId)
        }

        runBlocking {
            // false means counts move from the source folder to the destination folder, the same
            // direction as the move above.
            adaptFolderCountsOptimistically(false)
        }
    }

    override suspend fun onExecute(): OperationResult {
        val operationData = data
        val account = preferences.getAccount(operationData.accountId)
            ?: return OperationResult.FAILED("Account is null")

        val singleSelectedInboxAd = getSingleSelectedInboxAd()
        // The ad deleter already ran in preQueueStep; here the local row is removed by its remote
        // uid.
        if (singleSelectedInboxAd != null) {
            mailRepository.deleteMailsByRemoteUids(listOf(singleSelectedInboxAd.uid))
            return OperationResult.SUCCESS()
        }

        try {
            val sourceFolder = folderRepository.getMailFolder(Folder.ImapFolder(operationData.sourceFolderId))
                ?: return OperationResult.FAILED("Folder was null or was FOLDER_ID_INVALID")

            executeDelete(account, sourceFolder)

            return OperationResult.SUCCESS()
        } catch (e: QueueException) {
            // Permanent queue failures end the operation; other failures are retried, and
            // checkException on the cause decides whether the retry waits for connectivity.
            val permanent = e.isPermanentFailure
            return if (permanent) {
                OperationResult.FAILED(exception = e)
            } else {
                OperationResult.RETRY(exception = e, waitForInternet = checkException(e.cause))
            }
        }
    }

    override suspend fun onError(result: OperationResult) {
        Timber.w(result.exception, "Operation failed")
        // Only FAILED results undo the optimistic changes; other results are just logged.
        if (result is OperationResult.FAILED) {
            val operationData = data
            val mailIds = operationData.mailIds

            mailProviderClient.setMessageHidden(0, mailIds.map { it.toString() })
            // Moves the rows back to the source folder, reversing the move made in preQueueStep.
            mailProviderClient.moveMessagesById(
                operationData.accountId,
                ArrayList(mailIds),
                operationData.sourceFolderId
            )

            val mailIdsSize = operationData.mailIds.size
            val context = messageDispatcher.context

            // The text is pluralised by the mail count, so three ids select the plural forms for
            // 3.
            if (mailIdsSize != 0) {
                val resources = context.resources
                val template = resources.getQuantityString(
                    R.plurals.operation_queue_error_template,
                    mailIdsSize,
                    resources.getQuantityString(R.plurals.operation_queue_subject_mail, mailIdsSize),
                    resources.getQuantityString(R.plurals.operation_queue_operation_move, mailIdsSize),
                    context.getString(R.string.operation_queue_server_error),
                    context.getString(R.string.operation_queue_user_action_retry_later)
                )
                // require throws IllegalArgumentException, so a blank resource stops the message
                // from being posted.
                require(template.isNotBlank()) { "The message string can't be an empty string" }

                val message = AppMessage(operationData.accountId, AppMessageCategory.ERROR, template)

                messageDispatcher.messageStream.onNext(message)
            }
            // true swaps source and destination, so this undoes the count change made in
            // preQueueStep.
            adaptFolderCountsOptimistically(true)
        }
    }

    @Throws(QueueException::class)
    private suspend fun executeDelete(account: Account, sourceFolder: MailFolder) {
        val operationData = data
        val folderType = sourceFolder.type

        if (folderType is FolderType.ImapFolder.Outbox) {
            mailRepository.deleteMailsByIds(operationData.mailIds)
            return
        }

        val isTrashFolder = folderType is FolderType.ImapFolder.Trash
        val isSpamFolder = folderType is FolderType.ImapFolder.Spam

        val permanentlyDeleteMails = isTrashFolder || isSpamFolder || operationData.skipTrashFolder

        // Ids with no stored mail produce no uid and are silently skipped.
        val mailRemoteUidsFromMailIds: List<String> = getMailRemoteUidsFromMailIds(operationData.mailIds)
        val localMails: MutableList<String> = ArrayList()
        val remoteMails: MutableList<String> = ArrayList()

        // Mails with a "K9LOCAL:" uid are only removed from the local database
        deleteOrRemove@for (mailUid in mailRemoteUidsFromMailIds) {
            if (mailUid.startsWith("K9LOCAL:")) {
                localMails.add(mailUid)
                continue@deleteOrRemove
            }
            remoteMails.add(mailUid)
        }

        if (remoteMails.isNotEmpty()) {
            // The third argument is true only for non-permanent deletes; local rows are removed
            // only after the command returns without throwing.
            DeleteMessagesCommand(account, remoteMails, !permanentlyDeleteMails).doCommand()
            if (permanentlyDeleteMails) {
                mailRepository.deleteMailsByRemoteUids(remoteMails)
            }
        }
        if (localMails.isNotEmpty()) {
            // Local-only mails never reach the server, whatever the folder type.
            mailRepository.deleteMailsByRemoteUids(localMails)
        }
    }

    /**
     * Reads each mail's folder data, builds total and unread deltas between the two folders, and
     * commits them in one batch. Example: 4 mails, 1 unread, revert false gives totalDeltaCount
     * -4, and the Trash entry becomes 4.
     */
    private suspend fun adaptFolderCountsOptimistically(revert: Boolean) {
        val operationData = data
        batchOperation.roomBatchOperations = ArrayList()
        val mailProjection = RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        val mailsWithFolderIds: List<Mail> = mailProviderClient.getMails(operationData.mailIds, mailProjection)
        val unreadMails: List<Mail> = mailsWithFolderIds.filter({ mail: Mail -> mail.isUnread })

        val sourceFolderId = operationData.sourceFolderId
        val destinationFolderId = operationData.destinationFolderId

        // Swapping the ids on revert reuses the same map building for the undo.
        val sourceId = if (revert) destinationFolderId else sourceFolderId
        val destId = if (revert) sourceFolderId else destinationFolderId
        val updateSource = folderRepository.getMailFolder(Folder.ImapFolder(sourceId))
        val updateDestination = folderRepository.getMailFolder(Folder.ImapFolder(destId))

        val countsForMails = folderCountsUpdater.createFolderCountMap(updateSource, updateDestination, mailsWithFolderIds)
        val totalDeltaCount = if (revert) mailsWithFolderIds.size else -mailsWithFolderIds.size
        computeTotalCount(countsForMails, totalDeltaCount)

        // Built from the unread subset only, so read mails never change unread counts.
        val unreadCountMap = folderCountsUpdater.createFolderCountMap(updateSource, updateDestination, unreadMails)

        folderCountsUpdater.addToBatchOperation(countsForMails, batchOperation, FolderCountsUpdater.FolderCountType.TOTAL)
        folderCountsUpdater.addToBatchOperation(unreadCountMap, batchOperation, FolderCountsUpdater.FolderCountType.UNREAD)

        // The total and unread updates are written together in a single commit.
        batchOperation.commit()
    }

    /**
     * Overwrites any Trash entry the map already holds with -i. The map is changed in place, and
     * the caller ignores the returned reference. A missing Trash folder leaves the map unchanged.
     */
    private suspend fun computeTotalCount(countsForMails: MutableMap<Folder, Int>, i: Int): MutableMap<Folder, Int> {
        val operationData = data
        if (operationData.skipTrashFolder) {
            return countsForMails
        }

        val imapFolder = folderRepository.getFolder(operationData.accountId, FolderType.ImapFolder.Trash)
        imapFolder?.let {
            // -i turns the source decrement into a Trash increment, for example -(-4) = 4.
            countsForMails[it] = -i
        }
        return countsForMails
    }

    private fun getMailRemoteUidsFromMailIds(mailIds: List<Long>) =
        mailProviderClient.getMails(mailIds, RoomMailProvider.MAIL_FULL_PROJECTION).map { it.uid }

    /**
     * Returns a mail only when exactly one id is selected, that mail exists, and its mailType is
     * not "email" in any letter case. Two ids, or a single mail with type "EMAIL", give null.
     */
    private suspend fun getSingleSelectedInboxAd(): Mail? {
        val mailIds = data.mailIds

        if (mailIds.size != 1) {
            return null
        }

        val mail = mailRepository.getMail(mailIds.first())
        return if (mail == null || "email".equals(mail.mailType, ignoreCase = true)) {
            null
        } else {
            mail
        }
    }
}
