/*
 * Dagger Factory for AutoUploadEnabler. It holds one provider per constructor argument, and on
 * each get() it asks every provider for a value and passes them, in a fixed order, to a new
 * AutoUploadEnabler. Two arguments come from concrete factory classes instead of Provider, and the
 * IO dispatcher provider has a wildcard type. get() casts those three results to the constructor's
 * parameter types. This class caches nothing, so whether instances are shared depends on what each
 * provider returns.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class AutoUploadEnabler_Factory implements Factory<AutoUploadEnabler> {
  public final Provider<AndroidPermissions> androidPermissionsProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<TransferQueueHelper> transferQueueHelperProvider;

  public final Provider<AutoUploadManager> autoUploadManagerProvider;

  public final Provider<BackupFolderCache> backupFolderCacheProvider;

  public final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  /**
   * Held as the concrete factory type; get() casts its result to BackupFolderHelperTools.
   */
  public final BackupFolderHelperTools_Factory backupFolderHelperToolsProvider;

  public final Provider<CoroutineScope> mainScopeProvider;

  /**
   * The wildcard accepts a provider of any CoroutineContext subtype, e.g. a dispatcher; get()
   * casts the value back to CoroutineContext.
   */
  public final Provider<? extends CoroutineContext> ioDispatcherProvider;

  /**
   * Like the backup-folder tools factory, kept as a concrete type and cast in get().
   */
  public final PhotoBackupAnalyticsHelper_Factory photoBackupAnalyticsHelperProvider;

  /**
   * Only stores the providers; none is called until get(), so building this factory creates no
   * dependencies.
   */
  public AutoUploadEnabler_Factory(Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      BackupFolderHelperTools_Factory backupFolderHelperToolsProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<? extends CoroutineContext> ioDispatcherProvider,
      PhotoBackupAnalyticsHelper_Factory photoBackupAnalyticsHelperProvider) {
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.photoBackupAnalyticsHelperProvider = photoBackupAnalyticsHelperProvider;
  }

  @Override
  public AutoUploadEnabler get() {
    // Each call resolves all ten providers again, left to right in field order, and returns a
    // separate AutoUploadEnabler.
    return new AutoUploadEnabler(androidPermissionsProvider.get(), onlineStorageAccountManagerProvider.get(), transferQueueHelperProvider.get(), autoUploadManagerProvider.get(), backupFolderCacheProvider.get(), syncDatabaseHelperProvider.get(), (BackupFolderHelperTools) backupFolderHelperToolsProvider.get(), mainScopeProvider.get(), (CoroutineContext) ioDispatcherProvider.get(), (PhotoBackupAnalyticsHelper) photoBackupAnalyticsHelperProvider.get());
  }
}
