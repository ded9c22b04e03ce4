/*
 * Refreshes an account's folder list and then syncs a chosen set of IMAP folders. It resolves the
 * account and calls the injected ListFoldersOperation's onExecute directly. It then reloads the
 * account's folders from FolderRepository. For each requested folder still present, it asks
 * MailSyncer.preSync before calling sync. A non-success result from listing is returned as is, and
 * no folder is synced in that case.
 */
package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import timber.log.Timber

class ListFoldersAndRefreshOperation(
    data: ListFoldersAndRefreshOperationData,
    private val listFoldersOperation: ListFoldersOperation,
    private val preferences: Preferences,
    private val mailSyncer: MailSyncer,
    private val folderRepository: FolderRepository
) : Operation<ListFoldersAndRefreshOperationData>(data) {

    private val imapFolders = data.imapFolders

    override val type: OperationType
        get() = MailOperations.LIST_FOLDERS_AND_REFRESH

    override suspend fun onError(result: OperationResult) {
        Timber.w(result.exception, "Operation failed")
    }

    override suspend fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val listResult = listFoldersOperation.onExecute()
        if (listResult !is OperationResult.SUCCESS) {
            return listResult
        }

        val folders = folderRepository.getAllFoldersSortedBySortingPath(account.mUuid, true)

        // A set keeps the membership test for each requested folder cheap; requested folders
        // missing after the listing are skipped without notice.
        val allImapFolders = folders.map { it.toImapFolder() }.toSet()

        imapFolders.forEach {
            if (allImapFolders.contains(it)) {
                // sync runs only when preSync returns true; sync results are not checked, so the
                // operation still returns SUCCESS.
                if (mailSyncer.preSync(account, it)) {
                    mailSyncer.sync(account, it)
                }
            }
        }

        return OperationResult.SUCCESS()
    }

    override fun preQueueStep() {}
}
