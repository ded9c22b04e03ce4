/*
 * Provides the inbox-ad image DAO by fetching the inbox-ad Room database from its provider on each
 * get() and returning its inboxAdImageDao(). Neither the database nor the DAO may be null.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertisingInjectionModule_ProvideInboxAdImageDaoFactory implements Factory {
    public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

    public AdvertisingInjectionModule_ProvideInboxAdImageDaoFactory(AdvertisingInjectionModule advertisingInjectionModule, Provider<InboxAdRoomDatabase> provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        InboxAdRoomDatabase inboxAdRoomDatabase = this.inboxAdRoomDatabaseProvider.get();
        // getClass() acts only as a null check, failing before the DAO accessor if the provider
        // yields null.
        inboxAdRoomDatabase.getClass();
        InboxAdImageDao inboxAdImageDao = inboxAdRoomDatabase.inboxAdImageDao();
        // A null DAO throws NullPointerException here, so injection stops at the source.
        Preconditions.checkNotNullFromProvides(inboxAdImageDao);
        return inboxAdImageDao;
    }
}
