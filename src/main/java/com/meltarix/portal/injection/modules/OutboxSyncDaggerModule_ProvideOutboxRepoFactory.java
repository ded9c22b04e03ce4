/*
 * Supplies OutboxRepo from the outbox sync module's static component. get delegates to the static
 * provideOutboxRepo, which can also be called directly without a factory instance. The module
 * stored at construction is passed along but never read, so the result depends only on
 * OutboxSyncModule.component being assigned first.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule;
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class OutboxSyncDaggerModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
    public final OutboxSyncDaggerModule module;

    public OutboxSyncDaggerModule_ProvideOutboxRepoFactory(OutboxSyncDaggerModule module) {
        this.module = module;
    }

    @Override
    public OutboxRepo get() {
        return provideOutboxRepo(this.module);
    }

    /**
     * The instance parameter is unused, and the repo comes only from OutboxSyncModule.component.
     */
    public static OutboxRepo provideOutboxRepo(OutboxSyncDaggerModule instance) {
        OutboxSyncInjectionComponent component = OutboxSyncModule.component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            // Reached only in that case: the exception is already thrown, and throw null only
            // satisfies the compiler.
            throw null;
        }
        OutboxRepo outboxRepo = component.getOutboxRepo();
        // A null repo is rejected by throwing, so callers never receive null.
        Preconditions.checkNotNullFromProvides(outboxRepo);
        return outboxRepo;
    }
}
