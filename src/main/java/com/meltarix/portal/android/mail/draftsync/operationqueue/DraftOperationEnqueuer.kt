/*
 * Turns draft upload and delete requests into queued operations, then asks the draft sync worker's
 * enqueuer to run. Each method builds the operation's data and wraps it in an operation that gets
 * the draft repository from the factory's lazy holder. It adds that operation to the shared queue
 * and only then calls enqueue, so the operation is already in the queue when the worker is
 * scheduled.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

class DraftOperationEnqueuer(
    private val draftOperationFactory: DraftOperationFactory,
    private val queue: OperationQueue,
    internal val enqueuer: DraftSyncWorker.Enqueuer
) {
    /**
     * Queues an upload of one revision of a draft. The dependency handler later orders it against
     * other uploads and deletes that name the same draft id.
     */
    fun enqueueUploadDraftOperation(draftId: Long, revisionId: Long, accountId: Long) {
        val uploadDraftOperationData =
            UploadDraftOperationData(draftId, revisionId, accountId)
        queue.addToQueue(
            UploadDraftOperation(
                uploadDraftOperationData,
                draftOperationFactory.draftRepo.get()
            ),
            false
        )

        // Scheduling comes after addToQueue in both methods. Swapping the order would let the
        // worker be scheduled before the operation exists.
        enqueuer.enqueue(false)
    }

    /**
     * Queues one deletion of the given drafts, then schedules the sync worker to process it.
     */
    fun enqueueDeleteDraftsOperation(accountId: Long, draftIds: List<Long>) {
        queue.addToQueue(
            DeleteDraftsOperation(
                DeleteDraftsOperationData(accountId, draftIds),
                draftOperationFactory.draftRepo.get()
            ),
            false
        )

        enqueuer.enqueue(false)
    }
}
