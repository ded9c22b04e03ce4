/*
 * Builds TimelineSearchFilterViewModelFactory objects for Dagger. The four dependency providers
 * are stored at construction, and each get call resolves all four and passes them to newInstance,
 * which calls the constructor. Every get therefore yields a new
 * TimelineSearchFilterViewModelFactory, while the dependencies inside it are whatever the
 * providers return. Because newInstance is static and takes plain values, it can build the same
 * object without any providers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchFilterViewModelFactory_Factory implements Factory<TimelineSearchFilterViewModelFactory> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  /**
   * The type is a general CoroutineContext; only the name indicates which context is meant, and
   * nothing here checks it.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * All four provider types differ, so swapping two arguments is a compile error instead of a
   * miswiring.
   */
  public TimelineSearchFilterViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TimelineSearchFilterViewModelFactory get() {
    // The providers are asked in constructor order on every call; a provider that throws stops
    // construction, and no factory is returned.
    return newInstance(onlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Providers are bound by position and must follow the constructor order: account manager, event
   * bus, database provider, io dispatcher.
   */
  public static TimelineSearchFilterViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new TimelineSearchFilterViewModelFactory_Factory(onlineStorageAccountManagerProvider, timelineSearchEventBusProvider, timelineItemDatabaseProvider, ioDispatcherProvider);
  }

  /**
   * Plain-value path to the constructor, with no null checks, used by get and available to callers
   * that already hold the four dependencies.
   */
  public static TimelineSearchFilterViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      TimelineSearchEventBus timelineSearchEventBus,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider, CoroutineContext ioDispatcher) {
    return new TimelineSearchFilterViewModelFactory(onlineStorageAccountManager, timelineSearchEventBus, timelineItemDatabaseProvider, ioDispatcher);
  }
}
