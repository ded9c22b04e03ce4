/*
 * Dagger factory with no dependencies; each get() returns a separate BackupFolderCache, with no
 * state shared between calls.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBackupFolderCacheFactory implements Factory {
  public ApplicationModule_ProvideBackupFolderCacheFactory() {}

  @Override
  public final Object get() {
    return new BackupFolderCache();
  }
}
