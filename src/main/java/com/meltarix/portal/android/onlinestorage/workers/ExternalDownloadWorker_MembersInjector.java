/*
 * Fills three fields of an ExternalDownloadWorker that already exists: an event bus notifier, a
 * file notification manager and a file downloader. create stores one provider for each field.
 * injectMembers reads them in the order event bus, notification manager, downloader, and assigns
 * each value through a matching static helper before moving to the next. The fields have default
 * values until injectMembers has finished, so the worker must receive injection before it uses any
 * of them. Each helper can also be called alone to set or replace one field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ExternalDownloadWorker_MembersInjector implements MembersInjector<ExternalDownloadWorker> {
  /**
   * Like the two providers after it, this is held as a provider and read only when injectMembers
   * runs, so each injection can receive a new object if the binding allows.
   */
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  /**
   * Stores the providers as given, without null checks. A null provider fails only at
   * injectMembers, when its get is called.
   */
  public ExternalDownloadWorker_MembersInjector(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  public static MembersInjector<ExternalDownloadWorker> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    return new ExternalDownloadWorker_MembersInjector(eventBusNotificationsProvider, fileNotificationManagerProvider, fileDownloaderProvider);
  }

  @Override
  public void injectMembers(ExternalDownloadWorker instance) {
    // Setting fields in a fixed order means that if a later provider throws, the earlier fields
    // are already assigned and the rest stay unset.
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  /**
   * The annotation names the target field. The helper writes it directly, so the field must stay
   * accessible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.eventBusNotifications")
  public static void injectEventBusNotifications(ExternalDownloadWorker instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  /**
   * Sets only fileNotificationManager and leaves the worker's other fields untouched.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(ExternalDownloadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  /**
   * Sets only fileDownloader, which holds a FileDownloaderForExternalOpening.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.fileDownloader")
  public static void injectFileDownloader(ExternalDownloadWorker instance,
      FileDownloaderForExternalOpening fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }
}
