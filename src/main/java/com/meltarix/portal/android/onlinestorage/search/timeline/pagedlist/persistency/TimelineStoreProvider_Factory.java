/*
 * Dagger factory that assembles a TimelineStoreProvider from three injected providers, resolving
 * each one only when get() is called.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimelineStoreProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  public TimelineStoreProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all three providers again and builds a new instance. Context, account
    // manager and database provider are passed by position, so their order must match the
    // TimelineStoreProvider constructor.
    return new TimelineStoreProvider(contextProvider.get(), onlineStorageAccountManagerProvider.get(), timelineItemDatabaseProvider.get());
  }
}
