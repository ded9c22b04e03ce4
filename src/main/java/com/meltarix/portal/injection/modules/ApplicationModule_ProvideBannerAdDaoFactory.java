/*
 * Exposes the banner ad DAO owned by the InboxAdRoomDatabase taken from the injected provider, so
 * callers reach the DAO without handling the database.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideBannerAdDaoFactory implements Factory {
  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public ApplicationModule_ProvideBannerAdDaoFactory(ApplicationModule module,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public final Object get() {
    InboxAdRoomDatabase inboxAdRoomDatabase = inboxAdRoomDatabaseProvider.get();
    // checkNotNullFromProvides throws NullPointerException if the database returns null instead of
    // a DAO, so a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(inboxAdRoomDatabase.bannerAdDao());
  }
}
