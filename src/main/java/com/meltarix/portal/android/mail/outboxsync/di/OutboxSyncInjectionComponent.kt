package com.meltarix.portal.android.mail.outboxsync.di

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncComponent
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter

/**
 * The Dagger component of the outbox sync: what [OutboxSyncComponent] offers, and the module adapter.
 */
interface OutboxSyncInjectionComponent : OutboxSyncComponent {
    fun getOutboxSyncModuleAdapter(): OutboxSyncModuleAdapter
}
