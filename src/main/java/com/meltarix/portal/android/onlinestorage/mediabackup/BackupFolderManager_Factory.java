/*
 * Produces BackupFolderManager objects from an Android Context, a backup folder cache and the
 * account manager. The providers stay unresolved until get(), which asks each one in that order
 * and passes the results to newInstance, the one place that calls the manager's constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFolderManager_Factory implements Factory<BackupFolderManager> {
  /**
   * Whatever Context this provider yields is passed straight to the manager; this factory does not
   * choose between an application context and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public BackupFolderManager_Factory(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public BackupFolderManager get() {
    // Every call returns a new manager. Whether managers share a cache depends on the cache
    // provider returning the same object each time.
    return newInstance(contextProvider.get(), backupFolderCacheProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static BackupFolderManager_Factory create(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BackupFolderManager_Factory(contextProvider, backupFolderCacheProvider, onlineStorageAccountManagerProvider);
  }

  public static BackupFolderManager newInstance(Context context, BackupFolderCache backupFolderCache,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new BackupFolderManager(context, backupFolderCache, onlineStorageAccountManager);
  }
}
