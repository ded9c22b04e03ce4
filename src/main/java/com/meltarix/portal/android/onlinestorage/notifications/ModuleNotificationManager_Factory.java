/*
 * Builds ModuleNotificationManager instances for Dagger from two providers, one for
 * FileNotificationManager and one for ShareNotificationsManager. The constructor and create only
 * store the providers. get() pulls one value from each provider, file manager first, and hands
 * both to newInstance. newInstance calls the constructor directly for callers that already hold
 * both managers. The factory keeps no state besides the two providers.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so get() builds a fresh manager on every call instead of returning
 * a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModuleNotificationManager_Factory implements Factory<ModuleNotificationManager> {
  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  public ModuleNotificationManager_Factory(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  @Override
  public ModuleNotificationManager get() {
    return newInstance(fileNotificationManagerProvider.get(), shareNotificationsManagerProvider.get());
  }

  public static ModuleNotificationManager_Factory create(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new ModuleNotificationManager_Factory(fileNotificationManagerProvider, shareNotificationsManagerProvider);
  }

  public static ModuleNotificationManager newInstance(
      FileNotificationManager fileNotificationManager,
      ShareNotificationsManager shareNotificationsManager) {
    return new ModuleNotificationManager(fileNotificationManager, shareNotificationsManager);
  }
}
