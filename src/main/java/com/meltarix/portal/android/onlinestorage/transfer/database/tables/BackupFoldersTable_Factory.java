/*
 * Dagger factory that builds a new BackupFoldersTable on every get(), handing it the migrator the
 * injected migrator factory returns at that moment. No instance is cached here, so each call
 * yields a separate table object.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator_Factory;

import dagger.internal.Factory;

public final class BackupFoldersTable_Factory implements Factory<BackupFoldersTable> {
  public final BackupFolderSizeMigrator_Factory backupFolderSizeMigratorProvider;

  public BackupFoldersTable_Factory(BackupFolderSizeMigrator_Factory backupFolderSizeMigratorProvider) {
    this.backupFolderSizeMigratorProvider = backupFolderSizeMigratorProvider;
  }

  @Override
  public BackupFoldersTable get() {
    return new BackupFoldersTable((BackupFolderSizeMigrator) backupFolderSizeMigratorProvider.get());
  }
}
