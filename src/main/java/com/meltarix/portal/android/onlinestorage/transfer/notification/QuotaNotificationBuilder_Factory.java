/*
 * Dagger factory that creates a new QuotaNotificationBuilder on every get() call, taking the
 * context, file notification manager and notification manager proxy from their providers at that
 * moment.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotaNotificationBuilder_Factory implements Factory<QuotaNotificationBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<FileNotificationManager> fileNotificationManagerProvider;

  public final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public QuotaNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public final QuotaNotificationBuilder get() {
    // The arguments follow the constructor's order, which puts the file notification manager
    // before the proxy, unlike the field order here. No instance is cached.
    return new QuotaNotificationBuilder(contextProvider.get(), fileNotificationManagerProvider.get(), notificationManagerProxyProvider.get());
  }
}
