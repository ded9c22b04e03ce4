/*
 * Provides the DAO for endless inbox-ad images by fetching the inbox-ad Room database on each
 * get() and returning its endlessInboxAdImageDao(). Both the database and the returned DAO are
 * required to be non-null before anything is handed out.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertisingInjectionModule_ProvideEndlessInboxAdImageDaoFactory implements Factory {
    public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

    public AdvertisingInjectionModule_ProvideEndlessInboxAdImageDaoFactory(AdvertisingInjectionModule advertisingInjectionModule, Provider<InboxAdRoomDatabase> provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        InboxAdRoomDatabase inboxAdRoomDatabase = this.inboxAdRoomDatabaseProvider.get();
        // getClass() acts only as a null check on the database, throwing NullPointerException
        // before the DAO is requested.
        inboxAdRoomDatabase.getClass();
        EndlessInboxAdImageDao endlessInboxAdImageDao = inboxAdRoomDatabase.endlessInboxAdImageDao();
        // A null DAO stops injection here instead of reaching consumers.
        Preconditions.checkNotNullFromProvides(endlessInboxAdImageDao);
        return endlessInboxAdImageDao;
    }
}
