/*
 * Supplies the Monitoring instance held by the injection module; each get() call reads it from the
 * module again and rejects null.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.lib.appmon.Monitoring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncInjectionModule_ProvideMonitoringFactory implements Factory<Monitoring> {
    public final OutboxSyncInjectionModule module;

    public OutboxSyncInjectionModule_ProvideMonitoringFactory(OutboxSyncInjectionModule module) {
        this.module = module;
    }

    @Override
    public Monitoring get() {
        Monitoring monitoring = module.getMonitoring();

        // Throws NullPointerException when the module returns no monitoring instance.
        Preconditions.checkNotNullFromProvides(monitoring);
        return monitoring;
    }
}
