/*
 * Moves a set of mails into the account's spam folder, or back to its inbox, as one queued
 * operation. preQueueStep runs first and synchronously: it validates the account, adjusts folder
 * counts optimistically and moves the messages in the local Room database. onExecute then sends
 * the matching server commands, mapping a QueueException to FAILED or RETRY. onError acts only on
 * FAILED results: it reverts the optimistic counts, moves the mails through the provider client
 * and posts a localized error to the message stream. Each count adjustment rebuilds and commits
 * the shared batchOperation field.
 */
package com.meltarix.portal.queue.setspam

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.operationqueue.persistence.Flag
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.commands.mail.rest.MarkAsSpamCommand
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand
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

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * data carries the account id, the mail uids, the isSpam direction and the source and destination
 * folder ids that every step below reads.
 */
class SetSpamOperation(
    data: SetSpamOperationData,
    val messageDispatcher: AppMessageDispatcher,
    val folderRepository: FolderRepository,
    val mailRepository: MailRepository,
    val mailProviderClient: MailProviderClient,
    val preferences: Preferences,
    val commandsProvider: CommandsProvider,
    val folderCountsUpdater: FolderCountsUpdater
) : Operation<SetSpamOperationData>(data) {

    /**
     * Shared by every count adjustment; adaptFolderCountsOptimistically replaces its Room
     * operation list before each use, so operations from an earlier call are not committed again.
     */
    val batchOperation = MailProviderBatchOperation()

    override val type: OperationType
        get() = MailOperations.SET_SPAM

    /**
     * Failures here are thrown instead of returned, so a rejected operation stops at this step and
     * never reaches onExecute.
     */
    @Throws(OperationQueueException::class, InterruptedException::class)
    override fun preQueueStep() {
        val accountId = data.accountId
        val mailUids = data.mailUids

        val account = preferences.getAccount(accountId)
            ?: throw OperationQueueException("Account with id: $accountId could not be found", null)

        val accountUUID = account.mUuid

        // Rejects three cases: no uids, the unified account UUID, and an account whose spam folder
        // name equals "-NONE-" in any letter case, which the exception message treats as having no
        // spam folder.
        if (mailUids.isEmpty() ||
            "com.meltarix.portal.ui.database.MailProvider.unified_account" == accountUUID ||
            "-NONE-".equals(account.spamFolderName, ignoreCase = true)
        ) {
            throw OperationQueueException(
                "Either the mailUids is empty or there is no spam folder for this account, pre queue step failed",
                null
            )
        }

        // getMailFolder is called directly from the suspending onExecute, so this non-suspending
        // step wraps it in runBlocking.
        runBlocking {
            // isSpam true targets the Spam folder; false targets the Inbox, so unmarking always
            // lands in the inbox, not the mail's original folder.
            val targetFolder = if (data.isSpam) FolderType.ImapFolder.Spam else FolderType.ImapFolder.Inbox
            folderRepository.getMailFolder(accountUUID, targetFolder)
        }?.also { targetFolder ->
            // Update the folder counts optimistically before executing the command
            runBlocking {
                // Counts are adjusted from data.sourceFolderId to data.destinationFolderId, not
                // from the looked-up target folder, and only when that folder exists.
                adaptFolderCountsOptimistically(isReverting = false)
            }

            // Update Room
            mailRepository.moveMessages(
                accountUUID,
                mailUids,
                targetFolder.toImapFolder()
            )
        } ?: throw OperationQueueException("Target folder for the move was null, pre queue step failed", null)
    }

    /**
     * Returns a result instead of throwing. A missing account or target folder is reported as
     * FAILED, so onError will revert and notify.
     */
    override suspend fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId)
            ?: return OperationResult.FAILED("Account is null")

        try {
            val targetFolder = folderRepository.getMailFolder(
                account.mUuid,
                if (data.isSpam) FolderType.ImapFolder.Spam else FolderType.ImapFolder.Inbox
            ) ?: return OperationResult.FAILED("Target folder doesn't exist")

            executeCommands(account, targetFolder)

            // Runs only after executeCommands returns without a QueueException; the target
            // folder's last sync value is set to 0.
            folderRepository.updateFolderLastSync(0, targetFolder.toImapFolder())
            return OperationResult.SUCCESS()
        } catch (queueException: QueueException) {
            // RETRY waits for the internet unless the cause is a LoginException.
            val shouldReAuth = queueException.cause !is LoginException
            // isPermanentFailure alone decides between FAILED and RETRY; the cause only affects
            // waitForInternet.
            return if (queueException.isPermanentFailure) {
                OperationResult.FAILED(exception = queueException)
            } else {
                OperationResult.RETRY(exception = queueException, waitForInternet = shouldReAuth)
            }
        }
    }

    /**
     * Each command's doCommand may throw QueueException, which onExecute turns into an
     * OperationResult.
     */
    @Throws(QueueException::class)
    fun executeCommands(account: Account, folder: MailFolder) {
        if (data.isSpam) {
            // Marking as spam is a single MarkAsSpamCommand over all uids.
            MarkAsSpamCommand(
                commandsProvider.mailCommunicatorProvider,
                commandsProvider.mailProviderClient,
                account,
                data.mailUids.toList()
            ).doCommand()
        } else {
            // Unmarking runs two commands in order: move to the inbox folder id, then set the spam
            // flag.
            MoveMessagesRestCommand(account.mUuid, folder.id, data.mailUids.toList()).doCommand()
            // On this branch data.isSpam is always false, so the flag value sent is false.
            SetFlagRestCommand(account.mUuid, data.mailUids, Flag.EINEUNDEINS_SPAM, data.isSpam).doCommand()
        }
    }

    override suspend fun onError(result: OperationResult) {
        val messageStream = messageDispatcher.messageStream
        val context = messageDispatcher.context
        // Every error result is logged as a warning, including retries.
        Timber.w(result.exception, "Operation failed")

        if (result !is OperationResult.FAILED) {
            // Silent fail for retries
            return
        }

        val targetFolder: MailFolder?
        val revertSourceFolder: MailFolder?

        if (data.isSpam) {
            revertSourceFolder = folderRepository.getMailFolder(data.accountId, FolderType.ImapFolder.Spam)
            targetFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
        } else {
            revertSourceFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
            targetFolder = folderRepository.getMailFolder(data.accountId, FolderType.ImapFolder.Spam)
        }

        // Revert the optimistic counts and move the mails back
        if (revertSourceFolder != null && targetFolder != null) {
            // With isReverting true, the count adjustment swaps the source and destination ids,
            // undoing the preQueueStep change.
            adaptFolderCountsOptimistically(isReverting = true)
            mailProviderClient.moveMessages(
                data.accountId,
                targetFolder.id,
                data.mailUids.toList()
            )
        }
        // The message shares its template and pluralized subject and operation words; only the
        // error reason and suggested user action differ.
        val throwable: Throwable? = result.exception
        val messageText: String

        // A QueueException caused by FolderNotFoundException gives the folder-not-found text, any
        // other QueueException gives the server error text, and any other or null exception gives
        // the network error text.
        if (throwable is QueueException) {
            messageText = if (throwable.cause is FolderNotFoundException) {
                context.resources.getQuantityString(
                    R.plurals.operation_queue_error_template,
                    data.mailUids!!.size,
                    context.resources.getQuantityString(R.plurals.operation_queue_subject_mail, data.mailUids!!.size),
                    context.resources.getQuantityString(R.plurals.operation_queue_operation_set_spam, data.mailUids!!.size),
                    context.getString(R.string.operation_queue_folder_not_found_error),
                    context.getString(R.string.operation_queue_user_action_folder_not_found)
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.operation_queue_error_template,
                    data.mailUids!!.size,
                    context.resources.getQuantityString(R.plurals.operation_queue_subject_mail, data.mailUids!!.size),
                    context.resources.getQuantityString(R.plurals.operation_queue_operation_set_spam, data.mailUids!!.size),
                    context.getString(R.string.operation_queue_server_error),
                    context.getString(R.string.operation_queue_user_action_retry_later)
                )
            }
        } else {
            messageText = context.resources.getQuantityString(
                R.plurals.operation_queue_error_template,
                data.mailUids!!.size,
                context.resources.getQuantityString(R.plurals.operation_queue_subject_mail, data.mailUids!!.size),
                context.resources.getQuantityString(R.plurals.operation_queue_operation_set_spam, data.mailUids!!.size),
                context.getString(R.string.operation_queue_network_error),
                context.getString(R.string.operation_queue_user_action_retry_later)
            )
        }

        // No message is posted for an empty uid set; a blank message string makes require throw
        // IllegalArgumentException.
        if (!data.mailUids.isEmpty()) {
            require(messageText.isNotBlank()) { "The message string can't be an empty string" }
            messageStream.onNext(AppMessage(data.accountId, AppMessageCategory.ERROR, messageText))
        }
    }

    /**
     * isReverting swaps which of the two stored folder ids counts as source and which as target.
     */
    suspend fun adaptFolderCountsOptimistically(isReverting: Boolean) {
        batchOperation.roomBatchOperations = ArrayList()
        // Mails are read through the provider client; the unread subset below is taken from this
        // same list, so both counts use one snapshot.
        val allMails = mailProviderClient.getMails(
            data.accountId,
            data.mailUids!!.toList(),
            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        )

        val unreadMails = allMails.filter { it.isUnread }

        // When reverting, the mails go back from the destination to the source folder
        val sourceFolder = folderRepository.getMailFolder(
            Folder.ImapFolder(if (isReverting) data.destinationFolderId else data.sourceFolderId)
        )
        val targetFolder = folderRepository.getMailFolder(
            Folder.ImapFolder(if (isReverting) data.sourceFolderId else data.destinationFolderId)
        )

        // Total and unread changes are both added to the same batch before a single commit at the
        // end.
        computeNewFolderCount(sourceFolder, targetFolder, FolderCountsUpdater.FolderCountType.TOTAL, allMails)
        computeNewFolderCount(sourceFolder, targetFolder, FolderCountsUpdater.FolderCountType.UNREAD, unreadMails)

        batchOperation.commit()
    }

    suspend fun computeNewFolderCount(
        sourceFolder: MailFolder?,
        targetFolder: MailFolder?,
        countType: FolderCountsUpdater.FolderCountType,
        mails: List<Mail>
    ) {
        // folderCountsUpdater builds the per-folder changes for the given mails, then appends them
        // for countType to the shared batchOperation without committing.
        val folderMap = folderCountsUpdater.createFolderCountMap(sourceFolder, targetFolder, mails)
        folderCountsUpdater.addToBatchOperation(folderMap, batchOperation, countType)
    }
}
