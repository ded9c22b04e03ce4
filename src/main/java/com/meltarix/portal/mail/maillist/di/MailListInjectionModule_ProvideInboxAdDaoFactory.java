/*
 * Supplies the InboxAdDao from the InboxAdRoomDatabase returned by the database factory, calling
 * inboxAdDao() on it each time get() runs.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideInboxAdDaoFactory implements Factory {
    public final MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory inboxAdRoomDatabaseProvider;

    public MailListInjectionModule_ProvideInboxAdDaoFactory(MailListInjectionModule mailListInjectionModule, MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        // This factory caches nothing. Whether the same DAO comes back across calls depends on the
        // database's inboxAdDao() and on whether the adapter's provider keeps returning one
        // database.
        InboxAdDao inboxAdDao = ((InboxAdRoomDatabase) this.inboxAdRoomDatabaseProvider.get()).inboxAdDao();
        Preconditions.checkNotNullFromProvides(inboxAdDao);
        return inboxAdDao;
    }
}
