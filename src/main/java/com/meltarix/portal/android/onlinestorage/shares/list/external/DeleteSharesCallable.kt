/*
 * Deletes the given connected shares one at a time through the selected account's client, on
 * whatever thread calls it.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import java.util.concurrent.Callable

internal class DeleteSharesCallable(
    private val list: List<ExternalShareListItem.Resource>,
    private val model: ExternalSharesViewModel
) : Callable<Unit> {

    override fun call() {
        list.forEach { resource ->
            val shareHash = resource.resource.shareHash
            // The account is looked up for each item; if none is selected, !! throws, the
            // remaining items are skipped and earlier deletions stay done.
            val selectedAccount = this.model.connectedSharesRepository.onlineStorageAccountManager.selectedAccount
            selectedAccount!!.restFsClient.performDeleteConnectedShares(shareHash)
        }
    }
}
