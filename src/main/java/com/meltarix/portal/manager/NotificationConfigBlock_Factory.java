/*
 * Builds NotificationConfigBlock objects by pulling a NotificationDelayDataStoreManager from its
 * provider and passing it straight to the block constructor.
 */
package com.meltarix.portal.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationConfigBlock_Factory implements Factory<NotificationConfigBlock> {
  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  public NotificationConfigBlock_Factory(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
  }

  @Override
  public NotificationConfigBlock get() {
    // Unlike the Lazy-based blocks, the manager is resolved eagerly here. Any work or failure in
    // obtaining it therefore happens inside this get() call rather than later in the block.
    return newInstance(notificationDelayDataStoreManagerProvider.get());
  }

  public static NotificationConfigBlock_Factory create(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    return new NotificationConfigBlock_Factory(notificationDelayDataStoreManagerProvider);
  }

  // Takes a ready manager and makes a plain constructor call with no caching.
  public static NotificationConfigBlock newInstance(
      NotificationDelayDataStoreManager notificationDelayDataStoreManager) {
    return new NotificationConfigBlock(notificationDelayDataStoreManager);
  }
}
