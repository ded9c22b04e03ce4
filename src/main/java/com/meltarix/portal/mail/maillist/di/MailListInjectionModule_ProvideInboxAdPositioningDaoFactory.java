/*
 * Supplies the InboxAdPositioningDao by fetching the InboxAdRoomDatabase from its factory and
 * calling inboxAdPositioningDao(), then rejects null with a NullPointerException so dependents
 * never get a null DAO.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideInboxAdPositioningDaoFactory implements Factory {
    public final MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory inboxAdRoomDatabaseProvider;

    public MailListInjectionModule_ProvideInboxAdPositioningDaoFactory(MailListInjectionModule mailListInjectionModule, MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        // Fetching the database runs its factory's own null check first, so a missing database
        // fails there before inboxAdPositioningDao() is called.
        InboxAdPositioningDao inboxAdPositioningDao = ((InboxAdRoomDatabase) this.inboxAdRoomDatabaseProvider.get()).inboxAdPositioningDao();
        Preconditions.checkNotNullFromProvides(inboxAdPositioningDao);
        return inboxAdPositioningDao;
    }
}
