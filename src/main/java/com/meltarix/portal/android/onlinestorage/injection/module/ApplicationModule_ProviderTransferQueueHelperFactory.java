/*
 * Assembles a new TransferQueueHelper on each get() call from four collaborators: the transfer
 * database helper, the context, the auto-upload store and the cancellable executor. Three of them
 * come through Provider fields. The store comes through its concrete generated factory, whose
 * untyped result is cast. All four are fetched in get() in the order they are passed to the
 * helper.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProviderTransferQueueHelperFactory implements Factory {
  public final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  public final Provider<Context> contextProvider;

  public final AutoUploadStore_Factory autoUploadStoreProvider;

  public final Provider<CancellableExecutor> executorProvider;

  /**
   * The module is taken but not kept. The raw Provider parameters are stored into typed fields, so
   * a provider of the wrong type would only fail, with a ClassCastException, when get() reads it.
   */
  public ApplicationModule_ProviderTransferQueueHelperFactory(ApplicationModule module,
      Provider transferDatabaseHelperProvider, Provider contextProvider,
      AutoUploadStore_Factory autoUploadStoreProvider, Provider executorProvider) {
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.contextProvider = contextProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    TransferDatabaseHelper transferDatabaseHelper = transferDatabaseHelperProvider.get();
    Context context = contextProvider.get();
    AutoUploadStore autoUploadStore = (AutoUploadStore) autoUploadStoreProvider.get();
    CancellableExecutor executor = executorProvider.get();
    return new TransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, executor);
  }
}
