/*
 * Assembles a DraftRepo from seven injected providers plus a RepresentationConverter that it
 * creates itself. Each get call resolves every provider once. It passes the results to the repo
 * constructor in a fixed positional order. The converter sits fifth, between the storage handler
 * and the operation enqueuer. The factory holds no other state, so two get calls give two separate
 * repos with their own converters.
 */
package com.meltarix.portal.android.mail.draftsync;

import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftRepo_Factory implements Factory {
  public final Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

  public final Provider<DraftDao> draftDaoProvider;

  public final Provider<DraftAttachmentDao> draftAttachmentDaoProvider;

  public final Provider<DraftStorageHandler> draftStorageHandlerProvider;

  public final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  /**
   * Supplies the DraftSyncModuleAdapter, the seventh of the eight constructor arguments.
   */
  public final Provider<DraftSyncModuleAdapter> moduleAdapterProvider;

  public final Provider<DraftSizeCalculator> draftSizeCalculatorProvider;

  public DraftRepo_Factory(
      Provider<DraftNetworkExecutor> draftNetworkExecutorProvider,
      Provider<DraftDao> draftDaoProvider,
      Provider<DraftAttachmentDao> draftAttachmentDaoProvider,
      Provider<DraftStorageHandler> draftStorageHandlerProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<DraftSyncModuleAdapter> moduleAdapterProvider,
      Provider<DraftSizeCalculator> draftSizeCalculatorProvider) {
    this.draftNetworkExecutorProvider = draftNetworkExecutorProvider;
    this.draftDaoProvider = draftDaoProvider;
    this.draftAttachmentDaoProvider = draftAttachmentDaoProvider;
    this.draftStorageHandlerProvider = draftStorageHandlerProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.draftSizeCalculatorProvider = draftSizeCalculatorProvider;
  }

  @Override
  public final Object get() {
    // Keep the argument order in line with the DraftRepo constructor; adding or moving a provider
    // means changing both. The converter is built with no arguments and is not injected, so each
    // repo gets its own converter instance.
    return new DraftRepo(draftNetworkExecutorProvider.get(), draftDaoProvider.get(), draftAttachmentDaoProvider.get(), draftStorageHandlerProvider.get(), new RepresentationConverter(), draftOperationEnqueuerProvider.get(), moduleAdapterProvider.get(), draftSizeCalculatorProvider.get());
  }
}
