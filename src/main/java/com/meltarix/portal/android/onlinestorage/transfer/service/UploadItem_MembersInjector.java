/*
 * Sets ten fields of a UploadItem that already exists: event bus notifications, quota handling,
 * auto upload, the transfer queue, resources, file import, a Context, the upload repository, the
 * account manager and backup tracking. The constructor or create stores one Provider per field.
 * injectMembers then resolves each provider once and passes the value to a static method that
 * writes that field. Those static methods can also set a single field on its own, for example in
 * tests, without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UploadItem_MembersInjector implements MembersInjector<UploadItem> {
  /**
   * Like the other nine, this provider is resolved only inside injectMembers, once per call.
   */
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  /**
   * When this provider is backed by QuotaHelper_Factory.get, each resolution constructs a new
   * QuotaHelper from its eight dependencies.
   */
  private final Provider<QuotaHelper> quotaHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  /**
   * TransferQueueHelper and EventBusNotifications are also injected into DownloadItem. Whether
   * both items receive the same instances depends on how those providers are bound.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * Named accountManager here but typed OnlineStorageAccountManager, the same type that Downloader
   * and QuotaHelper receive as onlineStorageAccountManager.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  /**
   * Takes the ten providers by position, in field order, and only stores them.
   */
  public UploadItem_MembersInjector(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.quotaHelperProvider = quotaHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MembersInjector<UploadItem> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    return new UploadItem_MembersInjector(eventBusNotificationsProvider, quotaHelperProvider, autoUploadManagerProvider, transferQueueHelperProvider, resourceHelperProvider, fileImportHelperProvider, contextProvider, uploadRepositoryProvider, accountManagerProvider, backupTrackingHelperProvider);
  }

  @Override
  public void injectMembers(UploadItem instance) {
    // Fields are filled in this fixed order, from event bus notifications to backup tracking. If a
    // provider throws, the fields already written keep their new values and the later ones are not
    // touched.
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectQuotaHelper(instance, quotaHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    // The Context is written like any other dependency, after file import and before the upload
    // repository.
    injectContext(instance, contextProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.eventBusNotifications")
  public static void injectEventBusNotifications(UploadItem instance,
      EventBusNotifications eventBusNotifications) {
    // Each inject method writes its field directly with no null check, so these fields must be
    // non-private members of UploadItem that this package can see.
    instance.eventBusNotifications = eventBusNotifications;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.quotaHelper")
  public static void injectQuotaHelper(UploadItem instance, QuotaHelper quotaHelper) {
    // Calling this alone, outside injectMembers, leaves the other nine fields as they were.
    instance.quotaHelper = quotaHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.autoUploadManager")
  public static void injectAutoUploadManager(UploadItem instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.resourceHelper")
  public static void injectResourceHelper(UploadItem instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.fileImportHelper")
  public static void injectFileImportHelper(UploadItem instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.context")
  public static void injectContext(UploadItem instance, Context context) {
    // The annotation string names the context field of UploadItem, which is the same field this
    // line writes.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.uploadRepository")
  public static void injectUploadRepository(UploadItem instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.accountManager")
  public static void injectAccountManager(UploadItem instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.backupTrackingHelper")
  public static void injectBackupTrackingHelper(UploadItem instance,
      BackupTrackingHelper backupTrackingHelper) {
    // This is the last of the ten setters; injectMembers calls it after the account manager.
    instance.backupTrackingHelper = backupTrackingHelper;
  }
}
