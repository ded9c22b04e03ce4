/*
 * Declares a component interface for outbox sync. Its getters hand out the sync collaborators. Its
 * inject overloads fill members of existing OutboxRepo, OutboxSyncOperationProvider and
 * OutboxSyncWorker instances.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxAccountCleaner
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

interface OutboxSyncComponent {

    fun getMailSendingEventDispatcher(): MailSendingEventDispatcher

    fun getOutboxRepo(): OutboxRepo

    fun getOutboxAccountCleaner(): OutboxAccountCleaner

    fun getOutboxSyncOperationProvider(): OutboxSyncOperationProvider

    /**
     * The inject methods take an instance that is already built and return nothing, so they act on
     * that object rather than creating a new one.
     */
    fun inject(outboxRepo: OutboxRepo)

    fun inject(outboxSyncOperationProvider: OutboxSyncOperationProvider)

    fun inject(outboxSyncWorker: OutboxSyncWorker)
}
