/*
 * Runs a queued folder-list refresh for one account. It looks the account up by id, hands listing
 * to ListSmartFolderOperation using the account's mUuid, then posts false to the spinner state and
 * returns the listing result unchanged. onError only logs the failure.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.ui.SpinnerStateManager
import timber.log.Timber

class ListFoldersOperation(
    data: ListFoldersOperationData,
    private val preferences: Preferences,
    private val spinnerStateManager: SpinnerStateManager,
    private val listSmartFolderOperation: ListSmartFolderOperation
) : Operation<ListFoldersOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.LIST_FOLDERS

    override suspend fun onError(result: OperationResult) {
        Timber.w(result.exception, "Operation failed")
    }

    override suspend fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val result = listSmartFolderOperation.listFolders(account.mUuid)
        // Posted after listing whatever its outcome, so the spinner is cleared on a failed listing
        // too; it is not reached when the account lookup fails.
        spinnerStateManager.state.postValue(false)
        return result
    }

    override fun preQueueStep() {}
}
