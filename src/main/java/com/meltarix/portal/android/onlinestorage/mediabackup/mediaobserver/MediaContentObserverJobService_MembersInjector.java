/*
 * Fills the four dependency fields of an already created MediaContentObserverJobService from
 * Dagger providers. The constructor and create only store the providers, and nothing is fetched
 * until injectMembers runs. That method calls each provider's get once and hands the result to a
 * matching static setter, which writes the field directly. Because the setters assign the fields
 * from outside the class, those fields cannot be private, and a caller can use one setter alone to
 * set a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaContentObserverJobService_MembersInjector implements MembersInjector<MediaContentObserverJobService> {
  /**
   * Providers are kept instead of resolved values, and this class caches nothing, so every
   * injectMembers call asks each provider again.
   */
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider fails
   * only later, with a NullPointerException when injectMembers calls get on it.
   */
  public MediaContentObserverJobService_MembersInjector(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Does the same work as the constructor but returns the MembersInjector interface type, so
   * callers need not name this concrete class.
   */
  public static MembersInjector<MediaContentObserverJobService> create(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaContentObserverJobService_MembersInjector(rxCommandExecutorProvider, autoBackupAdvertisingProvider, androidPermissionsProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(MediaContentObserverJobService instance) {
    // Fields are set one at a time in this order, so a failure part way leaves a mix: if
    // androidPermissionsProvider throws, rxCommandExecutor and autoBackupAdvertising are already
    // set while androidPermissions and backupFolderHelperTools keep their earlier values. A null
    // instance throws NullPointerException inside the first setter, after
    // rxCommandExecutorProvider.get has already run.
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * The annotation records the exact field this setter writes, and the value is stored as given,
   * so a null rxCommandExecutor is assigned without complaint.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.rxCommandExecutor")
  public static void injectRxCommandExecutor(MediaContentObserverJobService instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.autoBackupAdvertising")
  public static void injectAutoBackupAdvertising(MediaContentObserverJobService instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.androidPermissions")
  public static void injectAndroidPermissions(MediaContentObserverJobService instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(MediaContentObserverJobService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
