/*
 * Assembles BackupTrackingHelper objects from five collaborators: the account manager, a tracker,
 * a tracker store, the media store helper and an app monitoring proxy. Providers are stored at
 * construction, and each get() resolves all five in that fixed order before newInstance runs the
 * helper's constructor. There are two entry points: create() for provider-based wiring and
 * newInstance for building from ready values.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupTrackingHelper_Factory implements Factory<BackupTrackingHelper> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  /**
   * This provider is resolved last in get(), so a failure here happens after the other four
   * providers have already been asked.
   */
  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  public BackupTrackingHelper_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public BackupTrackingHelper get() {
    // Nothing is cached: two calls give two helpers, each holding whatever the providers return at
    // that moment.
    return newInstance(accountManagerProvider.get(), trackerProvider.get(), trackerStoreProvider.get(), mediaStoreHelperProvider.get(), cloudAppMonProxyProvider.get());
  }

  public static BackupTrackingHelper_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new BackupTrackingHelper_Factory(accountManagerProvider, trackerProvider, trackerStoreProvider, mediaStoreHelperProvider, cloudAppMonProxyProvider);
  }

  /**
   * Takes already-built values and does no null checks, so a null argument reaches the helper's
   * constructor unchanged.
   */
  public static BackupTrackingHelper newInstance(OnlineStorageAccountManager accountManager,
      Tracker tracker, TrackerStore trackerStore, MediaStoreHelper mediaStoreHelper,
      CloudAppMonProxy cloudAppMonProxy) {
    return new BackupTrackingHelper(accountManager, tracker, trackerStore, mediaStoreHelper, cloudAppMonProxy);
  }
}
