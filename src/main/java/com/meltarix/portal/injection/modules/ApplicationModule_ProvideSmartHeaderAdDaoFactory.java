/*
 * Supplies the smart header ad DAO from the injected inbox ad Room database, so the DAO is tied to
 * whatever database instance that provider returns.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSmartHeaderAdDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideSmartHeaderAdDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    SmartHeaderAdDao smartHeaderAdDao = inboxAdRoomDatabase.smartHeaderAdDao();
    // Throws NullPointerException when the database yields no DAO, so injection stops at this
    // binding rather than failing later at first use.
    Preconditions.checkNotNullFromProvides(smartHeaderAdDao);
    return smartHeaderAdDao;
  }
}
