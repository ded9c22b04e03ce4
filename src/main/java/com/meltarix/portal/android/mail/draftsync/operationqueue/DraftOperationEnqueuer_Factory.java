/*
 * Assembles a DraftOperationEnqueuer from three providers: the DraftOperationFactory, the
 * OperationQueue and the DraftSyncWorker.Enqueuer. Each get() asks every provider once and passes
 * the results by position. The constructor's parameters must therefore stay in the order factory,
 * queue, enqueuer.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftOperationEnqueuer_Factory implements Factory<DraftOperationEnqueuer> {
  public final Provider<DraftOperationFactory> draftOperationFactoryProvider;

  public final Provider<OperationQueue> queueProvider;

  /**
   * The nested Enqueuer type of DraftSyncWorker, which is the same dependency type that
   * RetryCommandsScheduler_Factory takes.
   */
  public final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public DraftOperationEnqueuer_Factory(Provider<DraftOperationFactory> draftOperationFactoryProvider,
      Provider<OperationQueue> queueProvider, Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.draftOperationFactoryProvider = draftOperationFactoryProvider;
    this.queueProvider = queueProvider;
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public DraftOperationEnqueuer get() {
    return new DraftOperationEnqueuer(draftOperationFactoryProvider.get(), queueProvider.get(), enqueuerProvider.get());
  }
}
