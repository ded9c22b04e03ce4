/*
 * Queues upload sources into the transfer queue on a background executor and starts the transfer
 * worker. Each call submits one UploadRunnable, tagged as an auto or manual upload, that reads
 * each source's display name and size from its content URI, offers it to the transfer queue helper
 * together with the target parent and optional share context, then starts transfers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.CancellableRunnable
import com.meltarix.portal.android.onlinestorage.transfer.Source

class BulkUploadEnqueuer {
    companion object {

        const val TAG_AUTO_UPLOADS = "autouploads"
        const val TAG_MANUAL_UPLOADS = "manualuploads"

        fun startAsyncUpload(
            executor: CancellableExecutor,
            context: Context,
            parentResource: String,
            sources: List<Source>,
            autoUpload: Boolean,
            accountId: AccountId
        ) {
            // Overload for uploads without an external share context.
            startAsyncUpload(executor, context, parentResource, sources, autoUpload, accountId, null)
        }

        fun startAsyncUpload(
            executor: CancellableExecutor,
            context: Context,
            parentResource: String,
            sources: List<Source>,
            autoUpload: Boolean,
            accountId: AccountId,
            shareContextAndPin: ExternalShareContextWithPin?
        ) {
            // The tag groups jobs on the executor as automatic or manual uploads.
            val tag: String
            if (autoUpload) {
                tag = TAG_AUTO_UPLOADS
            } else {
                tag = TAG_MANUAL_UPLOADS
            }

            executor.execute(
                tag, UploadRunnable(
                    context,
                    parentResource,
                    sources,
                    accountId,
                    shareContextAndPin
                )
            )
        }

        internal class UploadRunnable(
            private val context: Context,
            private val parentResource: String,
            private val sources: List<Source>,
            private val accountId: AccountId,
            private val externalShareContextWithPin: ExternalShareContextWithPin?
        ) : CancellableRunnable() {

            override fun run() {
                // An empty source list skips the breadcrumb and queueing, but the worker is still
                // started below; so it is after cancellation.
                if (!sources.isEmpty()) {
                    enqueueUploadInDatabase()
                }


                startWorker()
            }

            private fun enqueueUploadInDatabase() {
                // The breadcrumb records the full source count, including any later skipped by
                // cancellation.
                CrashInfo.addBreadcrumb(GenericBreadcrumb("BulkUploadService.enqueueUploadInDatabase", "transfer",
                    mapOf("numberOfElements" to sources.size.toString())))
                var batchCounter = 0
                for (source in sources) {

                    // Once cancelled, the loop keeps iterating but skips every remaining source
                    // without queueing it or touching the counter.
                    if (!isCancelled) {
                        val nameAndSize = ResourceHelper.getDisplayNameAndSizeByUri(context.contentResolver, source.uri)
                        ComponentProvider.getApplicationComponent().getTransferQueueHelper().offerUploadItem(
                            accountId,
                            parentResource,
                            source,
                            nameAndSize.first,
                            nameAndSize.second,
                            externalShareContextWithPin
                        )
                        // for large batches, start the transfers early once the first few sources are queued
                        if (batchCounter == 5 && sources.size > 100) {
                            // The counter is checked before it is incremented, so with 150 sources
                            // the worker is started right after the sixth is queued, and only
                            // once; batches of 100 or fewer wait for the start in run.
                            startWorker()
                        }
                        batchCounter += 1
                    }
                }
            }

            /**
             * Both the early start and the final start in run go through this same call to
             * startTransfers.
             */
            private fun startWorker() {
                ComponentProvider.getApplicationComponent().getTransferQueueHelper().startTransfers()
            }
        }
    }
}
