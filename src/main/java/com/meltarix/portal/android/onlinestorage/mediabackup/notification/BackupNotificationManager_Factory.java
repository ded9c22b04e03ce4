/*
 * Dagger factory for BackupNotificationManager. Each get() resolves a Context and a
 * NotificationManagerProxy from their providers and passes them to a new manager, which in turn
 * wraps them in a new BackupFolderNotification, so each call yields a separate manager.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupNotificationManager_Factory implements Factory<BackupNotificationManager> {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public BackupNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public BackupNotificationManager get() {
    return new BackupNotificationManager(contextProvider.get(), notificationManagerProxyProvider.get());
  }
}
