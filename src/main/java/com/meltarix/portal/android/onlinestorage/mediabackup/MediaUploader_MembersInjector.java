/*
 * Fills ten package-visible fields of an existing MediaUploader, which receives its collaborators
 * through fields rather than through a constructor. The constructor and create() only keep one
 * provider per field. injectMembers resolves each provider in turn and hands the value to a
 * matching static method, which assigns that single field. Those static methods can also be called
 * one at a time to set a single field without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaUploader_MembersInjector implements MembersInjector<MediaUploader> {
  /**
   * No provider is resolved before injectMembers runs.
   */
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<CancellableExecutor> transferServiceExecutorProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  public MediaUploader_MembersInjector(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferServiceExecutorProvider = transferServiceExecutorProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and makes a new one on each call;
   * the arguments follow the same order as the constructor.
   */
  public static MembersInjector<MediaUploader> create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new MediaUploader_MembersInjector(syncDatabaseHelperProvider, transferServiceExecutorProvider, autoUploadManagerProvider, androidPermissionsProvider, accountManagerProvider, backupTrackingHelperProvider, trackerProvider, trackerStoreProvider, autoUploadTrackingHelperProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * Fields are set in the listed order, and each provider is asked once per call. If a provider
   * throws partway through, the fields before it are already assigned and the rest keep their
   * prior values, so the uploader can be left partly filled.
   */
  @Override
  public void injectMembers(MediaUploader instance) {
    // The sync database helper is set first. Nothing in this injector depends on that order,
    // because each value comes from its own provider.
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    // The executor is stored exactly as given; this injector does not start, stop or cancel it.
    injectTransferServiceExecutor(instance, transferServiceExecutorProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTrackerStore(instance, trackerStoreProvider.get());
    injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelperProvider.get());
    // This is the last field set; once this line returns, all ten fields hold values from the
    // providers.
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the field must be visible to this
   * package. The annotation records the field's full name.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.syncDatabaseHelper")
  public static void injectSyncDatabaseHelper(MediaUploader instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    // Overwrites any earlier value, so calling injectMembers twice replaces every field with fresh
    // provider results.
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.transferServiceExecutor")
  public static void injectTransferServiceExecutor(MediaUploader instance,
      CancellableExecutor transferServiceExecutor) {
    instance.transferServiceExecutor = transferServiceExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadManager")
  public static void injectAutoUploadManager(MediaUploader instance,
      AutoUploadManager autoUploadManager) {
    // This is the same direct write as the others; a null instance fails with NullPointerException
    // at the assignment.
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.androidPermissions")
  public static void injectAndroidPermissions(MediaUploader instance,
      AndroidPermissions androidPermissions) {
    // The permission checker is stored for the uploader to use; this injector runs no permission
    // checks itself.
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.accountManager")
  public static void injectAccountManager(MediaUploader instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.backupTrackingHelper")
  public static void injectBackupTrackingHelper(MediaUploader instance,
      BackupTrackingHelper backupTrackingHelper) {
    // The two tracking helpers are injected separately: this one for backup tracking, and the
    // auto-upload one further down.
    instance.backupTrackingHelper = backupTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.tracker")
  public static void injectTracker(MediaUploader instance, Tracker tracker) {
    // Any object the provider returns is accepted, including null, since nothing here checks
    // values.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.trackerStore")
  public static void injectTrackerStore(MediaUploader instance, TrackerStore trackerStore) {
    // Tracker and tracker store are set as two independent fields; this injector does not link one
    // to the other.
    instance.trackerStore = trackerStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadTrackingHelper")
  public static void injectAutoUploadTrackingHelper(MediaUploader instance,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    instance.autoUploadTrackingHelper = autoUploadTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.singleEventStoragePermissionRevokedEventBus")
  public static void injectSingleEventStoragePermissionRevokedEventBus(MediaUploader instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    // The event bus object is stored as provided; no subscription or listener registration happens
    // here.
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
