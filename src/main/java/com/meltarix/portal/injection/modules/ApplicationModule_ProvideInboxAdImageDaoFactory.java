/*
 * Exposes the inbox-ad image DAO by obtaining the InboxAdRoomDatabase from its provider and
 * calling inboxAdImageDao().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideInboxAdImageDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideInboxAdImageDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    InboxAdImageDao dao = inboxAdRoomDatabase.inboxAdImageDao();
    // Fails with a NullPointerException when the database hands back null, rather than injecting
    // null into InboxAdImageDao consumers. It is repeated on each get() call.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
