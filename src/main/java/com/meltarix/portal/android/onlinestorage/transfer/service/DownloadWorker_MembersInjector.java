/*
 * Sets the downloader, file notification manager and notification manager proxy fields of a
 * DownloadWorker that already exists. The providers are kept as given and resolved only inside
 * injectMembers, with one get per field on each call. Each value goes to a static method that
 * assigns the field. Calling injectMembers again on the same worker replaces all three fields with
 * whatever the providers return at that time.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DownloadWorker_MembersInjector implements MembersInjector<DownloadWorker> {
  /**
   * None of the three providers is resolved in the constructor; each is asked once per
   * injectMembers call.
   */
  private final Provider<Downloader> downloaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public DownloadWorker_MembersInjector(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.downloaderProvider = downloaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  public static MembersInjector<DownloadWorker> create(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new DownloadWorker_MembersInjector(downloaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  @Override
  public void injectMembers(DownloadWorker instance) {
    // The downloader is resolved and set before the two notification dependencies. A provider that
    // throws leaves every field after it unchanged.
    injectDownloader(instance, downloaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.downloader")
  public static void injectDownloader(DownloadWorker instance, Downloader downloader) {
    // Assigns the field directly, so a null passed in is stored as it is. The annotation string
    // names the same field this method writes.
    instance.downloader = downloader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(DownloadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(DownloadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
