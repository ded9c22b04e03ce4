/*
 * Exposes the inbox-ad DAO by taking the InboxAdRoomDatabase from its provider and calling
 * inboxAdDao() on it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideInboxAdDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideInboxAdDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    InboxAdDao dao = inboxAdRoomDatabase.inboxAdDao();
    // Throws a NullPointerException if the database returns null, so code injected with InboxAdDao
    // never receives null. The check runs on every get(), since nothing is cached here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
