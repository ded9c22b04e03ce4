package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ShareNotificationsManager. A new manager is constructed per get(); the
 * factory itself keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareNotificationsManager_Factory implements Factory<ShareNotificationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public ShareNotificationsManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public ShareNotificationsManager get() {
    // The context and notification proxy are fetched in that order on every call. If one provider
    // throws, the later one is never asked.
    return newInstance(contextProvider.get(), notificationManagerProxyProvider.get());
  }

  public static ShareNotificationsManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new ShareNotificationsManager_Factory(contextProvider, notificationManagerProxyProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static ShareNotificationsManager newInstance(Context context,
      NotificationManagerProxy notificationManagerProxy) {
    return new ShareNotificationsManager(context, notificationManagerProxy);
  }
}
