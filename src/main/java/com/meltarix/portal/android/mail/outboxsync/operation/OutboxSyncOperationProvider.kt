/*
 * Gives callers one entry point for syncing an account's outbox, passing the account id straight
 * to an injected OutboxSyncOperation.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import dagger.Reusable
import javax.inject.Inject

@Reusable
class OutboxSyncOperationProvider @Inject constructor() {

    @Inject
    internal lateinit var outboxSyncOperation: OutboxSyncOperation

    init {
        // Injection runs during construction, so OutboxSyncModule.component must be usable before
        // any instance is created.
        OutboxSyncModule.component.inject(this)
    }

    @Throws(NonPermanentException::class)
    suspend fun executeSync(accountId: Long) {
        outboxSyncOperation.syncOutbox(accountId)
    }
}
