/*
 * Creates a new RetryOperationsWorker.Enqueuer on every get() call, taking the Context from its
 * provider at that moment, so this factory caches nothing.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetryOperationsWorker_Enqueuer_Factory implements Factory<RetryOperationsWorker.Enqueuer> {
  public final Provider<Context> contextProvider;

  public RetryOperationsWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryOperationsWorker.Enqueuer get() {
    return new RetryOperationsWorker.Enqueuer(contextProvider.get());
  }
}
