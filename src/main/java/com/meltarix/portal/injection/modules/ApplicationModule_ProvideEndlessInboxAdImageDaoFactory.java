/*
 * Exposes the endless inbox ad image DAO from the InboxAdRoomDatabase given by the injected
 * provider, in the same way as the other inbox ad DAO factories.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideEndlessInboxAdImageDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideEndlessInboxAdImageDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    // The database is requested only inside get, not at construction, so it is not obtained until
    // a DAO is needed. A null DAO makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(inboxAdRoomDatabase.endlessInboxAdImageDao());
  }
}
