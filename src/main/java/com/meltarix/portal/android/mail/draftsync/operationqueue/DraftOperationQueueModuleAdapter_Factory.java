/*
 * Builds a new DraftOperationQueueModuleAdapter on each get() and hands it the
 * DraftSyncModuleAdapter the provider supplies at that moment. The provider is asked on every
 * call, so any sharing of that adapter is decided by whatever backs the provider.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftOperationQueueModuleAdapter_Factory implements Factory<DraftOperationQueueModuleAdapter> {
  public final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  public DraftOperationQueueModuleAdapter_Factory(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
  }

  @Override
  public DraftOperationQueueModuleAdapter get() {
    return new DraftOperationQueueModuleAdapter(draftSyncModuleAdapterProvider.get());
  }
}
