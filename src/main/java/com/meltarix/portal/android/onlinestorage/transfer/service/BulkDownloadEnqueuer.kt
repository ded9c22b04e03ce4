/*
 * Queues a collection of resources for download on a background executor and asks the transfer
 * queue helper to start transfers. Each job is submitted under the downloads tag, and the optional
 * share context with PIN is passed through with every item offered.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.CancellableRunnable

class BulkDownloadEnqueuer {
    companion object {
        const val TAG_DOWNLOADS = "downloads"

        fun startAsyncDownloadOfExternalShare(
            executor: CancellableExecutor,
            items: Collection<Resource>,
            accountId: AccountId,
            shareContextAndPin: ExternalShareContextWithPin?
        ) {
            executor.execute(TAG_DOWNLOADS, DownloadRunnable(items, accountId, shareContextAndPin))
        }

        fun startAsyncDownload(executor: CancellableExecutor, items: Collection<Resource>, accountId: AccountId) {
            // Plain downloads go through the external-share path with no share context.
            startAsyncDownloadOfExternalShare(executor, items, accountId, null)
        }

        internal class DownloadRunnable(
            private val items: Collection<Resource>,
            private val account: AccountId,
            private val shareContextAndPin: ExternalShareContextWithPin?
        ) : CancellableRunnable() {

            /**
             * Transfers are started before and again after queueing, so the helper is asked to
             * start once more after the last item is in the queue, including when the job was
             * cancelled part way.
             */
            override fun run() {
                startService()

                enqueueDownloadInDatabase()

                startService()
            }

            private fun enqueueDownloadInDatabase() {
                val iterator = items.iterator()

                // Cancellation is checked before each item; items offered before it stay queued.
                while (iterator.hasNext() && !isCancelled) {
                    val resource = iterator.next()
                    ComponentProvider.getApplicationComponent().getTransferQueueHelper().offerDownloadItem(
                        account,
                        resource,
                        shareContextAndPin
                    )
                }
            }

            private fun startService() {
                ComponentProvider.getApplicationComponent().getTransferQueueHelper().startTransfers()
            }
        }
    }
}
