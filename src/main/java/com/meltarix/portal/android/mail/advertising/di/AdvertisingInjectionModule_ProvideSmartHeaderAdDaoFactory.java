/*
 * Provides the smart-header ad DAO by fetching the inbox-ad Room database on each get() and
 * returning its smartHeaderAdDao(). Both the database and the returned DAO must be non-null, or
 * NullPointerException is thrown before anything reaches consumers.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertisingInjectionModule_ProvideSmartHeaderAdDaoFactory implements Factory {
    public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

    public AdvertisingInjectionModule_ProvideSmartHeaderAdDaoFactory(AdvertisingInjectionModule advertisingInjectionModule, Provider<InboxAdRoomDatabase> provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        InboxAdRoomDatabase inboxAdRoomDatabase = this.inboxAdRoomDatabaseProvider.get();
        // getClass() serves only to force NullPointerException on a null database.
        inboxAdRoomDatabase.getClass();
        SmartHeaderAdDao smartHeaderAdDao = inboxAdRoomDatabase.smartHeaderAdDao();
        // Stops injection with NullPointerException if the database supplies no DAO.
        Preconditions.checkNotNullFromProvides(smartHeaderAdDao);
        return smartHeaderAdDao;
    }
}
