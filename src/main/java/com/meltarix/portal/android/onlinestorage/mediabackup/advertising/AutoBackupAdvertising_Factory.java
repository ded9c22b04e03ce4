/*
 * Builds AutoBackupAdvertising objects for dependency injection from five providers: preferences,
 * network utilities, the advertising notification, the auto-upload manager and the media store
 * counter. get() asks each provider for one value and passes all five to newInstance, which calls
 * the constructor. create() only wraps the providers in a new factory. The constructor, create(),
 * get() and newInstance all take the dependencies in the same order.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory. Every get() returns a fresh instance; the component keeps one in a DoubleCheck.
 */
public final class AutoBackupAdvertising_Factory implements Factory<AutoBackupAdvertising> {
  private final Provider<AutoBackupAdvertisingPreferences> preferencesProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AutoBackupAdvertisingNotification> notificationProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoBackupAdvertisingMediaStore> mediaStoreProvider;

  public AutoBackupAdvertising_Factory(Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> notificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> mediaStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.notificationProvider = notificationProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public AutoBackupAdvertising get() {
    // Each provider is called once per get(), in parameter order, so every new
    // AutoBackupAdvertising triggers a fresh round of provider calls.
    return newInstance(preferencesProvider.get(), networkUtilsProvider.get(), notificationProvider.get(),
        autoUploadManagerProvider.get(), mediaStoreProvider.get());
  }

  /**
   * Entry point for wiring code; it builds only the factory, so no provider is asked until get()
   * runs.
   */
  public static AutoBackupAdvertising_Factory create(
      Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> notificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> mediaStoreProvider) {
    return new AutoBackupAdvertising_Factory(preferencesProvider, networkUtilsProvider, notificationProvider,
        autoUploadManagerProvider, mediaStoreProvider);
  }

  public static AutoBackupAdvertising newInstance(AutoBackupAdvertisingPreferences preferences,
      NetworkUtils networkUtils, AutoBackupAdvertisingNotification notification,
      AutoUploadManager autoUploadManager, AutoBackupAdvertisingMediaStore mediaStore) {
    // A plain constructor call with no caching; code that already holds the five dependencies can
    // build an instance here without providers.
    return new AutoBackupAdvertising(preferences, networkUtils, notification, autoUploadManager, mediaStore);
  }
}
