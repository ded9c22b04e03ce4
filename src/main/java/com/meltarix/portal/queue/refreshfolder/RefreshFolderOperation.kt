/*
 * Refreshes one account folder as a queued operation: it resolves the account, rebuilds the folder
 * from the stored id and virtual flag, and syncs only when the pre-sync check asks for it; errors
 * are logged as warnings.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperations

import timber.log.Timber

class RefreshFolderOperation(
    data: RefreshFolderOperationData,
    private val preferences: Preferences,
    private val mailSyncer: MailSyncer
) : Operation<RefreshFolderOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.REFRESH_FOLDER

    override suspend fun onExecute(): OperationResult {
        // A missing account fails the operation before any sync call is made.
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val folder = Folder.withFolderId(data.sourceFolderId, data.isVirtual)
        // When preSync returns false, sync is skipped and the operation still reports success.
        val preSyncNeedsSync = mailSyncer.preSync(account, folder)
        if (preSyncNeedsSync) {
            mailSyncer.sync(account, folder)
        }

        return OperationResult.SUCCESS()
    }

    override suspend fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }

    override fun preQueueStep() { /* no need for any action before queueing */
    }
}
