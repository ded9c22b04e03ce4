/*
 * Supplies the Android Context by reading it from the injection module on each call, and rejects a
 * null value before it reaches any dependant.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncInjectionModule_ProvideContextFactory implements Factory<Context> {
    public final OutboxSyncInjectionModule module;

    public OutboxSyncInjectionModule_ProvideContextFactory(OutboxSyncInjectionModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        Context context = module.getContext();

        // Throws NullPointerException on a null context.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
