/*
 * Builds a new RetryCommandsScheduler on each get() and passes in the DraftSyncWorker.Enqueuer
 * obtained from the provider at that moment. This is the same enqueuer type that
 * DraftOperationEnqueuer_Factory depends on.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetryCommandsScheduler_Factory implements Factory<RetryCommandsScheduler> {
  public final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public RetryCommandsScheduler_Factory(Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public RetryCommandsScheduler get() {
    return new RetryCommandsScheduler(enqueuerProvider.get());
  }
}
