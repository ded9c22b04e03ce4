/*
 * Callable that syncs the selected account's shares from the server and then returns a
 * ShareSyncedEvent marker; a sync failure or no selected account throws.
 */
package com.meltarix.portal.android.onlinestorage.shares

import java.util.concurrent.Callable

class SyncSharesCallable(
    private val repository: SharesRepository
) : Callable<ShareSyncedEvent> {
    override fun call(): ShareSyncedEvent {
        val onlineStorageAccount = repository.onlineStorageAccountManager.selectedAccount!!
        onlineStorageAccount.restFsClient.performSyncShares()
        return ShareSyncedEvent()
    }
}
