/*
 * Supplies the EndlessInboxAdDao by pulling the InboxAdRoomDatabase from its factory and asking it
 * for endlessInboxAdDao(). This DAO therefore shares one database source with the banner, inbox
 * and positioning DAOs.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideEndlessInboxAdDaoFactory implements Factory {
    public final MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory inboxAdRoomDatabaseProvider;

    public MailListInjectionModule_ProvideEndlessInboxAdDaoFactory(MailListInjectionModule mailListInjectionModule, MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        // The cast is needed because the database factory's get() returns Object, and the check
        // after it turns a null DAO into a NullPointerException at injection time.
        EndlessInboxAdDao endlessInboxAdDao = ((InboxAdRoomDatabase) this.inboxAdRoomDatabaseProvider.get()).endlessInboxAdDao();
        Preconditions.checkNotNullFromProvides(endlessInboxAdDao);
        return endlessInboxAdDao;
    }
}
