/*
 * Empties a spam or trash folder as a queued operation, hiding its mails at once and showing them
 * again if the operation fails for good. preQueueStep hides every mail in the source folder,
 * hidden ones included, before queueing. onExecute then calls the use case only for spam or trash
 * folder types. On a FAILED result, onError unhides the folder's mails and posts a localized error
 * message for the account.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.queue.checkException
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessage
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.mail.R
import com.meltarix.portal.queue.MailOperations

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * This operation empties a spam or a trash folder
 *
 * @property data holder for the operation data object
 * @property messageDispatcher to send error messages
 * @property emptySpamOrTrashFolderUseCase use-case that executes the operation
 * @property mailRepository to get mail ids
 * @property mailProviderClient to set message hidden
 */
class EmptyFolderOperation(
    data: EmptyFolderOperationData,
    val messageDispatcher: AppMessageDispatcher,
    val emptySpamOrTrashFolderUseCase: EmptySpamOrTrashFolderUseCase,
    val mailRepository: MailRepository,
    val mailProviderClient: MailProviderClient) :
    Operation<EmptyFolderOperationData>(data) {

    override val type = MailOperations.EMPTY_FOLDER

    override suspend fun onExecute(): OperationResult {
        try {
            val folderType = data.folderType
            val accountId = data.accountId

            // Any other folder type is rejected without calling the use case, and onError then
            // unhides the mails.
            return if (folderType is FolderType.ImapFolder.Spam || folderType is FolderType.ImapFolder.Trash) {
                emptySpamOrTrashFolderUseCase.emptySpamOrTrash(accountId, folderType)
                OperationResult.SUCCESS()
            } else {
                OperationResult.FAILED("Could delete mails because of wrong folder type")
            }

        } catch (queueException: QueueException) {
            return if (queueException.isPermanentFailure) {
                OperationResult.FAILED(exception = queueException)
            } else {
                OperationResult.RETRY(exception = queueException, waitForInternet = checkException(queueException.cause))
            }
        }
    }

    override fun preQueueStep() {
        // preQueueStep does not suspend, so runBlocking holds the calling thread until the ids are
        // loaded.
        val mailIds = runBlocking {
            mailRepository.mailDao.getEmailMailIdsInFolderIncludingHidden(data.sourceFolderId, data.accountId)
        }
        // 1 hides the mails, and onError passes 0 to show them again.
        mailProviderClient.setMessageHidden(1, mailIds.map { it.toString() })
    }

    override suspend fun onError(result: OperationResult) {
        Timber.i(result.exception, "Operation failed")

        // Any other result, such as RETRY, returns here and leaves the mails hidden.
        if (result !is OperationResult.FAILED) {
            return
        }

        val sourceFolderId = data.sourceFolderId
        val accountId = data.accountId

        // The folder is queried again, so the mails in it now are the ones that get unhidden.
        mailProviderClient.setMessageHidden(
                0,
                mailRepository.mailDao.getEmailMailIdsInFolderIncludingHidden(sourceFolderId, accountId).map { it.toString() }
        )

        val context = messageDispatcher.context
        // A QueueException is reported as a server error. Any other exception, or none, is
        // reported as a network error.
        val reason = if (result.exception is QueueException) {
            context.getString(R.string.operation_queue_server_error)
        } else {
            context.getString(R.string.operation_queue_network_error)
        }
        // Every plural uses quantity 1, so the template gets the singular folder and empty
        // wording.
        val message = context.resources.getQuantityString(
                R.plurals.operation_queue_error_template,
                1,
                context.resources.getQuantityString(R.plurals.operation_queue_subject_folder, 1),
                context.resources.getQuantityString(R.plurals.operation_queue_operation_empty, 1),
                reason,
                context.getString(R.string.operation_queue_user_action_retry_later)
        )
        // require throws IllegalArgumentException on a blank result, so no empty message is
        // posted.
        require(message.isNotBlank()) { "The message string can't be an empty string" }
        messageDispatcher.messageStream.onNext(AppMessage(data.accountId, AppMessageCategory.ERROR, message))
    }
}
