/*
 * Populates the four collaborators that a TransferNotificationBuilder reads through fields: an
 * Android Context, a FileNotificationManager, a NotificationManagerProxy and a
 * FolderManagerOpener. One provider is kept per member, fixed when the injector is made through
 * create. injectMembers resolves the providers in a fixed order and writes each value into its
 * field through a matching static helper. The helpers are public, so other code can set a single
 * member directly, for example a substitute NotificationManagerProxy, without going through the
 * providers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransferNotificationBuilder_MembersInjector implements MembersInjector<TransferNotificationBuilder> {
  /**
   * Providers are held rather than values, so every injection resolves the dependencies again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  public TransferNotificationBuilder_MembersInjector(
      Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  public static MembersInjector<TransferNotificationBuilder> create(
      Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_MembersInjector(
        contextProvider,
        fileNotificationManagerProvider,
        notificationManagerProxyProvider,
        folderManagerOpenerProvider);
  }

  @Override
  public void injectMembers(TransferNotificationBuilder instance) {
    // The order is context, file notification manager, proxy, then folder opener. If a provider
    // throws, the fields set before it keep their new values and the later fields are left
    // untouched.
    injectContext(instance, contextProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.context")
  public static void injectContext(
      TransferNotificationBuilder instance, Context context) {
    // Each helper is a direct field assignment, so these fields must be non-private and reachable
    // from this package. Injecting twice overwrites the earlier values.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.fileNotificationManager")
  public static void injectFileNotificationManager(
      TransferNotificationBuilder instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.notificationManagerProxy")
  public static void injectNotificationManagerProxy(
      TransferNotificationBuilder instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.folderManagerOpener")
  public static void injectFolderManagerOpener(
      TransferNotificationBuilder instance,
      FolderManagerOpener folderManagerOpener) {
    // This is the last write made by injectMembers. Once it returns, all four fields hold values
    // taken from the providers.
    instance.folderManagerOpener = folderManagerOpener;
  }
}
