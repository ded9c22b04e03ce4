/*
 * Builds a SyncDatabaseHelper around the TransferDatabaseHelper fetched from the injected provider
 * on each get() call. Whether callers share one database helper depends on that provider, not on
 * this factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartDriveModule_ProvideSyncDatabaseAccessorFactory implements Factory {
  public final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  public SmartDriveModule_ProvideSyncDatabaseAccessorFactory(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
  }

  @Override
  public final Object get() {
    TransferDatabaseHelper helper = transferDatabaseHelperProvider.get();
    return new SyncDatabaseHelper(helper);
  }
}
