/*
 * Creates a TransferDatabaseHelper from the context and a backup folders table each time get() is
 * called. The context comes through a Provider. The table comes from its concrete generated
 * factory, whose untyped result is cast before use. The module argument is not kept.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartDriveModule_ProvideTransferDatabaseHelperFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final BackupFoldersTable_Factory backupFoldersTableProvider;

  /**
   * contextProvider arrives as a raw Provider, so a provider of another type would only fail when
   * get() reads it.
   */
  public SmartDriveModule_ProvideTransferDatabaseHelperFactory(SmartDriveModule module,
      Provider contextProvider,
      BackupFoldersTable_Factory backupFoldersTableProvider) {
    this.contextProvider = contextProvider;
    this.backupFoldersTableProvider = backupFoldersTableProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    BackupFoldersTable backupFoldersTable = (BackupFoldersTable) backupFoldersTableProvider.get();
    return new TransferDatabaseHelper(context, backupFoldersTable);
  }
}
