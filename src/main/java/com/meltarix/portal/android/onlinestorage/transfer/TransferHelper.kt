/*
 * Hands a batch of resources to BulkDownloadEnqueuer for asynchronous download under the currently
 * selected account, using the injected executor.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadEnqueuer

import timber.log.Timber

class TransferHelper(
    @JvmField internal val context: Context,
    @JvmField internal val cancellableExecutor: CancellableExecutor,
    internal val accountManager: OnlineStorageAccountManager,
) {
    fun startDownload(resources: Collection<Resource>) {
        if (resources.isNotEmpty()) {
            // The !! throws if no account is selected, so callers need a selected account before
            // passing a non-empty collection.
            val accountId = accountManager.selectedAccountId!!
            BulkDownloadEnqueuer.startAsyncDownload(cancellableExecutor, resources, accountId)
        } else {
            // An empty collection only logs a warning and enqueues nothing.
            Timber.w("Trying to start download with empty list of resources")
        }
    }
}
