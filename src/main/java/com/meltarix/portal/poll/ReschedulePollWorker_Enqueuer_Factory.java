/*
 * Creates a new ReschedulePollWorker.Enqueuer from a provided Context on each get().
 * PollController_Factory takes this factory type directly and wraps it in a Lazy.
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReschedulePollWorker_Enqueuer_Factory
    implements Factory<ReschedulePollWorker.Enqueuer> {
  public final Provider<Context> contextProvider;

  public ReschedulePollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReschedulePollWorker.Enqueuer get() {
    return new ReschedulePollWorker.Enqueuer(contextProvider.get());
  }
}
