/*
 * Fills three fields of an existing UploadWorker rather than constructing one. injectMembers()
 * takes one value from each Provider and assigns the uploader, the file notification manager and
 * the notification manager proxy fields in that order, through static inject methods. Those static
 * methods can also be called on their own to set a single field. Each one writes straight to the
 * field, so those fields must stay visible to this package.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<Uploader> uploaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public UploadWorker_MembersInjector(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.uploaderProvider = uploaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<UploadWorker>, so callers depend on the
   * interface and reach the fields through injectMembers().
   */
  public static MembersInjector<UploadWorker> create(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new UploadWorker_MembersInjector(uploaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  /**
   * Assignments run one after another with no rollback: if a provider throws partway, the fields
   * set before it keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(UploadWorker instance) {
    injectUploader(instance, uploaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, tying the
   * method to UploadWorker.uploader.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.uploader")
  public static void injectUploader(UploadWorker instance, Uploader uploader) {
    instance.uploader = uploader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(UploadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(UploadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
