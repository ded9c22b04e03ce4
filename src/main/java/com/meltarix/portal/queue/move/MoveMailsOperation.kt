/*
 * Moves a set of mails to another folder, applying the move locally before the server call and
 * undoing it if the server call fails. preQueueStep adjusts folder counts and moves the mails in
 * the local repository. onExecute sends the REST move command and turns the outcome into SUCCESS,
 * FAILED or RETRY. For FAILED results, onError reverses the count change, moves the mails back to
 * the source folder and publishes a localized error message. Count changes are collected in the
 * shared batchOperation, which adaptFolderCountsOptimistically resets and commits on each call.
 */
package com.meltarix.portal.queue.move

import android.content.Context
import com.meltarix.portal.queue.checkException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand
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
import io.reactivex.processors.ReplayProcessor
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MoveMailsOperation(
    data: MoveMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    provider: CommandsProvider,
    private val mailProviderClient: MailProviderClient,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater,
) : Operation<MoveMailsOperationData>(data) {

    /**
     * Holds the count changes for one adaptFolderCountsOptimistically call, so the TOTAL and
     * UNREAD updates are committed together.
     */
    private val batchOperation = MailProviderBatchOperation()

    override val type: OperationType
        get() = MailOperations.MOVE

    /**
     * Runs before the operation is queued, so the local state already shows the mails in the
     * destination folder while the server call is pending.
     */
    override fun preQueueStep() {
        val mailUids = data.mailUids.toTypedArray()
        val accountId = data.accountId
        // A missing account throws before any count or mail is changed, so nothing needs to be
        // undone.
        val account =
            preferences.getAccount(accountId) ?: throw OperationQueueException("Account with id: $accountId could not be found", null)
        // runBlocking is needed because this override is not a suspend function but the count
        // update is. The counts are adjusted before the local move.
        runBlocking {
            adaptFolderCountsOptimistically(true)
        }
        mailRepository.moveMessages(
            account.mUuid,
            mailUids,
            Folder.ImapFolder(data.destinationFolderId),
        )
    }

    /**
     * Repeats the same steps as preQueueStep in reverse, but only for FAILED results.
     */
    override suspend fun onError(result: OperationResult) {
        val appMessageStream: ReplayProcessor<AppMessage> = messageDispatcher.messageStream
        val context: Context = messageDispatcher.context
        Timber.w(result.exception, "Operation failed")
        // Results that are not FAILED are only logged, so they leave the optimistic local move in
        // place.
        if (result !is OperationResult.FAILED) {
            return
        }
        // false swaps the roles of the source and destination folders, reversing the earlier
        // change made with true.
        adaptFolderCountsOptimistically(false)
        mailProviderClient.moveMessages(data.accountId, data.sourceFolderId, data.mailUids)
        val exception: Throwable? = result.exception
        val category = AppMessageCategory.ERROR
        // Covers any non-QueueException, including a null exception, such as the FAILED("Account
        // is null") result from onExecute. It shows the server-error and retry-later text.
        if (exception !is QueueException) {
            val size = data.mailUids.size
            // An empty uid list publishes no message in every branch, so no plural string is built
            // for zero.
            if (size != 0) {
                // Each plural is chosen by the mail count, so the wording for 1 mail can differ
                // from the wording for 3 mails.
                val message = context.resources.getQuantityString(
                    R.plurals.operation_queue_error_template,
                    size,
                    context.resources.getQuantityString(
                        R.plurals.operation_queue_subject_mail,
                        size,
                    ),
                    context.resources.getQuantityString(
                        R.plurals.operation_queue_operation_move,
                        size,
                    ),
                    context.getString(R.string.operation_queue_server_error),
                    context.getString(R.string.operation_queue_user_action_retry_later),
                )
                // require throws IllegalArgumentException if the resources produce a blank string,
                // so a blank message is never pushed to the stream.
                require(message.isNotBlank()) { "The message string can't be an empty string" }
                appMessageStream.onNext(
                    AppMessage(
                        data.accountId,
                        category,
                        message,
                    ),
                )
            }
        } else if (exception.cause is FolderNotFoundException) {
            val size = data.mailUids.size
            if (size != 0) {
                val message = context.getResources().getQuantityString(
                    R.plurals.operation_queue_error_template,
                    size,
                    context.getResources().getQuantityString(
                        R.plurals.operation_queue_subject_mail,
                        size,
                    ),
                    context.getResources().getQuantityString(
                        R.plurals.operation_queue_operation_move,
                        size,
                    ),
                    context.getString(R.string.operation_queue_folder_not_found_error),
                    context.getString(R.string.operation_queue_user_action_folder_not_found),
                )
                require(message.isNotBlank()) { "The message string can't be an empty string" }
                appMessageStream.onNext(
                    AppMessage(
                        data.accountId,
                        category,
                        message,
                    ),
                )
            }
        } else {
            // Other QueueExceptions use the same server-error and retry-later texts as the first
            // branch.
            val size = data.mailUids.size
            if (size != 0) {
                val message = context.getResources().getQuantityString(
                    R.plurals.operation_queue_error_template,
                    size,
                    context.getResources().getQuantityString(
                        R.plurals.operation_queue_subject_mail,
                        size,
                    ),
                    context.getResources().getQuantityString(
                        R.plurals.operation_queue_operation_move,
                        size,
                    ),
                    context.getString(R.string.operation_queue_server_error),
                    context.getString(R.string.operation_queue_user_action_retry_later),
                )
                require(message.isNotBlank()) { "The message string can't be an empty string" }
                appMessageStream.onNext(
                    AppMessage(
                        data.accountId,
                        category,
                        message,
                    ),
                )
            }
        }
    }

    override suspend fun onExecute(): OperationResult {
        val accountId = data.accountId
        // A missing account fails without an exception, so onError takes its first branch.
        val account = preferences.getAccount(accountId) ?: return OperationResult.FAILED("Account is null")
        try {
            val mUuid = account.mUuid
            val moveMessagesRestCommand = MoveMessagesRestCommand(
                mUuid,
                data.destinationFolderId,
                data.mailUids,
            )
            val commandResult = moveMessagesRestCommand.doCommand()
            // A partial success still returns SUCCESS, so onError is not reached. The user only
            // gets an info message.
            if (commandResult == CommandResult.PARTIAL_SUCCESS) {
                messageDispatcher.publish(
                    data.accountId,
                    R.string.operation_queue_operation_partially_failed_info_message,
                )
            }
            return OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            val isPermanentFailure = exception.isPermanentFailure
            // Permanent failures return FAILED, which leads onError to roll back the local move.
            if (isPermanentFailure) {
                return OperationResult.FAILED(exception = exception)
            }
            // For temporary failures, the cause decides whether the retry waits for a network
            // connection.
            val checkException = checkException(exception.cause)
            return OperationResult.RETRY(exception = exception, waitForInternet = checkException)
        }
    }

    /**
     * With increase true, this applies the move's effect on the folder counts. With false, it
     * applies the opposite effect.
     */
    private suspend fun adaptFolderCountsOptimistically(increase: Boolean) {
        // Start from an empty batch
        batchOperation.roomBatchOperations = ArrayList()
        val projection: List<String> = RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        val mailsToBeRestored = mailProviderClient.getMails(data.accountId, data.mailUids, projection)
        // Unread counts only include unread mails. For example, 5 moved mails with 2 unread give a
        // TOTAL delta over 5 mails and an UNREAD delta over 2.
        val mailsToBeRestoredUnread = mailsToBeRestored.filter { it.isUnread }
        // Either folder may be null if the repository has no entry for it. The null is passed on
        // unchanged.
        val sourceFolder: MailFolder? = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
        val destinationFolder: MailFolder? = folderRepository.getMailFolder(Folder.ImapFolder(data.destinationFolderId))
        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.TOTAL, mailsToBeRestored, increase)
        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.UNREAD, mailsToBeRestoredUnread, increase)
        // Both count types are committed in a single commit, after both have been added to the
        // batch.
        batchOperation.commit()
    }

    private suspend fun computeNewFolderCount(
        sourceFolder: MailFolder?,
        destinationFolder: MailFolder?,
        folderCountType: FolderCountsUpdater.FolderCountType,
        affectedMails: List<Mail>,
        increase: Boolean,
    ) {
        // When increase is true, the source folder takes the first role and the destination the
        // second. When false, they swap, so calling with true and then false passes mirrored
        // arguments.
        val addOrRemoveFolder: MailFolder? = if (increase) sourceFolder else destinationFolder
        val subtractOrMultiplyFolder: MailFolder? = if (increase) destinationFolder else sourceFolder
        val folderToApplyDeltaTo =
            folderCountsUpdater.createFolderCountMap(addOrRemoveFolder, subtractOrMultiplyFolder, affectedMails)
        // Only adds entries to the shared batch. Nothing is written until
        // adaptFolderCountsOptimistically commits.
        folderCountsUpdater.addToBatchOperation(folderToApplyDeltaTo, batchOperation, folderCountType)
    }
}
