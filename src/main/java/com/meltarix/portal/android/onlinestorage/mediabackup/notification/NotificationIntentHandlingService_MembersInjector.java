/*
 * Injects seven dependency fields into an already created NotificationIntentHandlingService,
 * following the same path as the other injector. Providers are captured at construction, then
 * injectMembers pulls one value from each in declaration order and passes it to a static setter
 * that assigns the field. No value is cached here, so a second injectMembers call, on the same
 * service or another one, fetches all seven again. The setters are public and static, so one field
 * can be set without building the injector.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationIntentHandlingService_MembersInjector implements MembersInjector<NotificationIntentHandlingService> {
  /**
   * BackupNotificationManager and FolderManagerOpener have no import, so they resolve to types in
   * this same package.
   */
  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * All seven parameter types differ, so passing providers in the wrong order is a compile error
   * rather than a silent mix-up; none of them is checked for null here.
   */
  public NotificationIntentHandlingService_MembersInjector(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  public static MembersInjector<NotificationIntentHandlingService> create(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    // Returns the MembersInjector interface type, so the caller depends only on injectMembers and
    // not on this concrete class.
    return new NotificationIntentHandlingService_MembersInjector(backupNotificationManagerProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider, autoUploadManagerProvider, folderManagerOpenerProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(NotificationIntentHandlingService instance) {
    // Each get runs in turn with no rollback, so a provider that throws leaves earlier fields
    // assigned and later ones untouched. For example, if trackerProvider fails,
    // backupNotificationManager, onlineStorageAccountManager and transferQueueHelper are set, but
    // autoUploadManager, folderManagerOpener and backupFolderHelperTools are not. A null instance
    // throws NullPointerException in the first setter, after backupNotificationManagerProvider.get
    // has already been called.
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * The annotation names the target field as a fully qualified string, and the setter stores
   * whatever it receives, including null.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupNotificationManager")
  public static void injectBackupNotificationManager(NotificationIntentHandlingService instance,
      BackupNotificationManager backupNotificationManager) {
    instance.backupNotificationManager = backupNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(NotificationIntentHandlingService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.transferQueueHelper")
  public static void injectTransferQueueHelper(NotificationIntentHandlingService instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.tracker")
  public static void injectTracker(NotificationIntentHandlingService instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.autoUploadManager")
  public static void injectAutoUploadManager(NotificationIntentHandlingService instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.folderManagerOpener")
  public static void injectFolderManagerOpener(NotificationIntentHandlingService instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  /**
   * This is the last setter injectMembers calls, so backupFolderHelperTools is set only if all six
   * earlier provider calls succeeded.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(NotificationIntentHandlingService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
