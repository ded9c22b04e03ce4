/*
 * Supplies the OutboxSyncModuleAdapter that the injection module holds, read afresh from the
 * module on each get() call.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory implements Factory<OutboxSyncModuleAdapter> {
    public final OutboxSyncInjectionModule module;

    public OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory(OutboxSyncInjectionModule module) {
        this.module = module;
    }

    @Override
    public OutboxSyncModuleAdapter get() {
        OutboxSyncModuleAdapter outboxSyncModuleAdapter = module.getModuleAdapter();

        // Rejects a null adapter with NullPointerException, so consumers such as the notification
        // helper and sync operation never receive null through this path.
        Preconditions.checkNotNullFromProvides(outboxSyncModuleAdapter);
        return outboxSyncModuleAdapter;
    }
}
