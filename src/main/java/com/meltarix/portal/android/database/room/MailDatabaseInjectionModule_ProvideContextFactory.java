/*
 * Supplies the Android Context held by a MailDatabaseInjectionModule through the Factory
 * interface, reading the module's context field afresh on every get call.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;

public final class MailDatabaseInjectionModule_ProvideContextFactory implements Factory<Context> {
    public final MailDatabaseInjectionModule module;

    public MailDatabaseInjectionModule_ProvideContextFactory(MailDatabaseInjectionModule module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        return this.module.context;
    }
}
