/*
 * Builds ModuleDataCleaner objects for Dagger from ten dependency providers. The constructor, or
 * create, only stores the providers. Each get call pulls one value from every provider and passes
 * them in a fixed order to newInstance, which calls the ModuleDataCleaner constructor. The factory
 * keeps no built instance, so every get creates a new cleaner and asks every provider again,
 * unless the caller caches the result.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModuleDataCleaner_Factory implements Factory<ModuleDataCleaner> {
  /**
   * Providers are stored instead of values, so nothing is resolved when the factory is built. Each
   * dependency is looked up only when get runs, and again on every later get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TimelineStoreProvider> timelineStoreProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<VideoCacheProvider> videoCacheProvider;

  private final Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider;

  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  /**
   * The providers are stored exactly as given and are not checked for null, so a null provider
   * fails only when get first calls it. Each argument must match the parameter of the same type,
   * because get reads them by field.
   */
  public ModuleDataCleaner_Factory(Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.timelineStoreProvider = timelineStoreProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.cloudCoreDataCleanerProvider = cloudCoreDataCleanerProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
  }

  @Override
  public ModuleDataCleaner get() {
    // Java evaluates arguments left to right, so the providers are called from Context through
    // CloudPushPreferences. If one of them throws, no cleaner is built and the providers after it
    // are never called.
    return newInstance(contextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), onlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), syncDatabaseHelperProvider.get(), transferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleanerProvider.get(), cloudPushPreferencesProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call. A factory with no dependencies
   * can share one instance, but this one can't, because each factory holds its own set of
   * providers.
   */
  public static ModuleDataCleaner_Factory create(Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    return new ModuleDataCleaner_Factory(contextProvider, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManagerProvider, autoUploadManagerProvider, syncDatabaseHelperProvider, transferDatabaseHelperProvider, videoCacheProvider, cloudCoreDataCleanerProvider, cloudPushPreferencesProvider);
  }

  /**
   * Builds a cleaner from values already in hand, with no provider lookups. get uses it, and
   * callers that have the ten objects can call it directly.
   */
  public static ModuleDataCleaner newInstance(Context context,
      TimelineStoreProvider timelineStoreProvider,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider,
      OnlineStorageAccountManager onlineStorageAccountManager, AutoUploadManager autoUploadManager,
      SyncDatabaseHelper syncDatabaseHelper, TransferDatabaseHelper transferDatabaseHelper,
      VideoCacheProvider videoCacheProvider, CloudCoreDataCleaner cloudCoreDataCleaner,
      CloudPushPreferences cloudPushPreferences) {
    return new ModuleDataCleaner(context, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManager, autoUploadManager, syncDatabaseHelper, transferDatabaseHelper, videoCacheProvider, cloudCoreDataCleaner, cloudPushPreferences);
  }
}
