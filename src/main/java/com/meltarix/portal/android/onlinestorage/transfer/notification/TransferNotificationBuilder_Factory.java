/*
 * Dagger factory for TransferNotificationBuilder that builds it through the no-argument
 * constructor and then overwrites its public fields with provider values. The constructor has
 * already filled those fields from the application component, so that component must be available
 * even here, and the provider values replace them afterwards. Each get() returns a new instance.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferNotificationBuilder_Factory implements Factory<TransferNotificationBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<FileNotificationManager> fileNotificationManagerProvider;

  public final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public final FolderManagerOpener_Factory folderManagerOpenerProvider;

  public TransferNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      FolderManagerOpener_Factory folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  @Override
  public final TransferNotificationBuilder get() {
    TransferNotificationBuilder builder = new TransferNotificationBuilder();
    builder.context = contextProvider.get();
    builder.fileNotificationManager = fileNotificationManagerProvider.get();
    builder.notificationManagerProxy = notificationManagerProxyProvider.get();
    // The folder manager opener comes from its concrete factory. The result is cast to
    // FolderManagerOpener and replaces the one the constructor built from the application context.
    builder.folderManagerOpener = (FolderManagerOpener) folderManagerOpenerProvider.get();
    return builder;
  }
}
