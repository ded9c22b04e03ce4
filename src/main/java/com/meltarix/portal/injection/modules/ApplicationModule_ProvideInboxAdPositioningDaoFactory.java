/*
 * Exposes the inbox-ad positioning DAO, read from the InboxAdRoomDatabase supplied by its provider
 * via inboxAdPositioningDao().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideInboxAdPositioningDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideInboxAdPositioningDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    InboxAdPositioningDao dao = inboxAdRoomDatabase.inboxAdPositioningDao();
    // A null DAO from the database becomes a NullPointerException here, at provision time, instead
    // of surfacing later in a consumer of InboxAdPositioningDao. It is checked anew on every call.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
