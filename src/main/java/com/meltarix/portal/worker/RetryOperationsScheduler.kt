package com.meltarix.portal.worker

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/**
 * A [OperationQueue.RetryOperationsCallback] that schedules the [RetryOperationsWorker].
 *
 * The worker is enqueued at most 3 times within 10 seconds, so subsequent events of the callback do not
 * lead to enqueue the same work too often.
 */
class RetryOperationsScheduler(
    private val retryOperationsWorkerEnqueuer: RetryOperationsWorker.Enqueuer,
    retriever: TimeRetriever,
) : OperationQueue.RetryOperationsCallback {

    /**
     * Holds the times of enqueues in the last 10 seconds, so it never has more than 3 entries.
     */
    private val timestamps = ArrayList<Long>()

    override fun onRetryNeeded() {
        val now = System.currentTimeMillis()
        // remove all timestamps older than 10 seconds
        timestamps.removeAll { t -> t < now - 10_000 }
        // Example: with enqueues at 0 s, 2 s and 4 s, a callback at 9 s is dropped. One at 10.5 s
        // first prunes the 0 s entry and then enqueues.
        if (timestamps.size < 3) {
            timestamps.add(now)
            retryOperationsWorkerEnqueuer.enqueue()
        }
    }
}
