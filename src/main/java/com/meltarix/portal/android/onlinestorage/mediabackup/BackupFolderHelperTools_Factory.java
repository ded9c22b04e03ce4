package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;


import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a new BackupFolderHelperTools on every get(); this class caches no
 * instance.
 */
public final class BackupFolderHelperTools_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  public final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  public final Provider<AndroidPermissions> androidPermissionsProvider;

  public final MediaStoreHelper_Factory mediaStoreHelperProvider;

  public final BackupFolderSizeHelper_Factory backupFolderSizeHelperProvider;

  public BackupFolderHelperTools_Factory(Provider<Context> contextProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      MediaStoreHelper_Factory mediaStoreHelperProvider,
      BackupFolderSizeHelper_Factory backupFolderSizeHelperProvider) {
    this.contextProvider = contextProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.backupFolderSizeHelperProvider = backupFolderSizeHelperProvider;
  }

  @Override
  public Object get() {
    // The two helper factories are held as concrete types, so their Object results are cast. The
    // The camera folder detector is constructed here on each call, not taken from a provider.
    return new BackupFolderHelperTools(contextProvider.get(), syncDatabaseHelperProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), (MediaStoreHelper) mediaStoreHelperProvider.get(), (BackupFolderSizeHelper) backupFolderSizeHelperProvider.get());
  }
}
