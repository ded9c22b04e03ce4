/*
 * Supplies OutboxDeletionActionHandler instances to Dagger. Each one is built around the
 * OutboxRepo that the module's repo factory returns at the moment get() runs.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxDeletionActionHandler_Factory implements Factory<OutboxDeletionActionHandler> {
    public final Provider<OutboxRepo> outboxRepoProvider;

    /**
     * The concrete module factory is accepted here and stored under its Provider<OutboxRepo> type,
     * so only its get() is used afterwards.
     */
    public OutboxDeletionActionHandler_Factory(OutboxSyncDaggerModule_ProvideOutboxRepoFactory outboxRepoProvider) {
        this.outboxRepoProvider = outboxRepoProvider;
    }

    @Override
    public final OutboxDeletionActionHandler get() {
        return new OutboxDeletionActionHandler(outboxRepoProvider.get());
    }
}
