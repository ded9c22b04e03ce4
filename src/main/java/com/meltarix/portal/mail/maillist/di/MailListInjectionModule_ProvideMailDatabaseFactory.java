/*
 * Resolves the MailDatabase through the module's mailListModuleAdapter, asking the provider from
 * provideMailDatabase() on every get() and casting its result.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideMailDatabaseFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideMailDatabaseFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        MailDatabase mailDatabase = (MailDatabase) this.module.mailListModuleAdapter.provideMailDatabase().get();
        // getClass() turns a null database into a NullPointerException here instead of at its
        // first use.
        mailDatabase.getClass();
        return mailDatabase;
    }
}
