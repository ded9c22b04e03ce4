/*
 * Supplies a new BackupFolderSizeMigrator on each get() call, building its helper through the
 * concrete BackupFolderSizeHelper_Factory and casting that factory's Object result.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.Factory;

public final class BackupFolderSizeMigrator_Factory implements Factory {
  public final BackupFolderSizeHelper_Factory backupFolderSizeHelperProvider;

  public BackupFolderSizeMigrator_Factory(
      BackupFolderSizeHelper_Factory backupFolderSizeHelperProvider) {
    this.backupFolderSizeHelperProvider = backupFolderSizeHelperProvider;
  }

  @Override
  public Object get() {
    return new BackupFolderSizeMigrator((BackupFolderSizeHelper) backupFolderSizeHelperProvider.get());
  }
}
