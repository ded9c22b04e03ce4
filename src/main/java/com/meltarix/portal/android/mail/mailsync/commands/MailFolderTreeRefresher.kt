/*
 * Turns the folder listing operation's result into an exception, so callers only need to handle
 * failure.
 */
package com.meltarix.portal.android.mail.mailsync.commands

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.OperationResult

class MailFolderTreeRefresher(private val listSmartFolderOperation: ListSmartFolderOperation) {

    suspend fun refreshFolders(accountId: String) {
        val operationResult = listSmartFolderOperation.listFolders(accountId)
        // Every non-SUCCESS result, whatever its kind, becomes the same CommandException message,
        // so the failure detail is not passed on.
        when (operationResult) {
            is OperationResult.SUCCESS -> {
                // nothing left to do on success
            }
            else -> {
                throw CommandException("Could not fetch list of folders")
            }
        }
    }
}
