/*
 * Dagger factory for AutoBackupAdvertisingNotification. Each get() resolves the context and the
 * notification manager proxy from their providers and builds a new object from them; whether the
 * proxy is shared between objects depends only on how its provider is scoped.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoBackupAdvertisingNotification_Factory implements Factory<AutoBackupAdvertisingNotification> {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public AutoBackupAdvertisingNotification_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public AutoBackupAdvertisingNotification get() {
    return new AutoBackupAdvertisingNotification(contextProvider.get(), notificationManagerProxyProvider.get());
  }
}
