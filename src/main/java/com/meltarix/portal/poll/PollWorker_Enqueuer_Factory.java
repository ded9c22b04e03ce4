/*
 * Creates a PollWorker.Enqueuer from the Context supplied by its single provider, returning a new
 * enqueuer on every get().
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollWorker_Enqueuer_Factory implements Factory<PollWorker.Enqueuer> {
  public final Provider<Context> contextProvider;

  public PollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PollWorker.Enqueuer get() {
    return new PollWorker.Enqueuer(contextProvider.get());
  }
}
