/*
 * Runs a queued request that clears the new status of mails in one folder of an account and turns
 * the outcome into an operation result. onExecute builds a ClearNewRestCommand from the operation
 * data and runs it. Only a SUCCESS command result counts as success; any other result fails with a
 * message naming the folder. Nothing is done before queueing, and errors are only logged.
 */
package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.queue.checkException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.queue.MailOperations

import timber.log.Timber

class ClearNewOperation(data: ClearNewOperationData, commandsProvider: CommandsProvider) : Operation<ClearNewOperationData>(data) {

    override val type: OperationType = MailOperations.CLEAR_NEW

    override suspend fun onExecute(): OperationResult {
        val sourceFolderId: Long = data.sourceFolderId
        val accountUuId: String = data.accountUuId
        val clearNewRestCommand = ClearNewRestCommand(accountUuId, sourceFolderId)

        try {
            val commandResult = clearNewRestCommand.doCommand()
            return if (commandResult == CommandResult.SUCCESS) {
                OperationResult.SUCCESS()
            } else {
                val reason = "Could not clear the new status of mails in virtual folder with id: ${data.sourceFolderId}"
                OperationResult.FAILED(reason)
            }
        } catch (queueException: QueueException) {
            // A permanent QueueException fails outright. Any other one asks for a retry, which
            // waits for internet when checkException reports so for the exception's cause.
            return if (queueException.isPermanentFailure) {
                OperationResult.FAILED(exception = queueException)
            } else {
                OperationResult.RETRY(exception = queueException, waitForInternet = checkException(queueException.cause))
            }
        }
    }

    override fun preQueueStep() {
        // do nothing
    }

    override suspend fun onError(result: OperationResult) {
        Timber.i(result.exception, "Operation failed")
    }
}
