/*
 * Resolves the InboxAdRoomDatabase through the module's mailListModuleAdapter, whose
 * provideInboxAdDatabase() yields a provider that is asked on every get(). The banner, endless,
 * inbox and positioning DAO factories all draw their database from here.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        InboxAdRoomDatabase inboxAdRoomDatabase =
                (InboxAdRoomDatabase) this.module.mailListModuleAdapter.provideInboxAdDatabase().get();
        // getClass() throws a NullPointerException on a null database, so the DAO factories can
        // call methods on it without a check of their own.
        inboxAdRoomDatabase.getClass();
        return inboxAdRoomDatabase;
    }
}
