/*
 * Refreshes an account's outbox by enqueuing a background sync job instead of syncing in place.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.helper.refresh.MailRefresher

class OutboxRefresher(private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer, private val accountId: Long) : MailRefresher {
    override suspend fun refresh(): Boolean {
        outboxSyncWorkerEnqueuer.enqueue(accountId, 0, "")
        // Returns false at once, without waiting for the queued work to run.
        return false
    }
}
