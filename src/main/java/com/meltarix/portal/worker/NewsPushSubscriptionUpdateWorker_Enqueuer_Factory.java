/*
 * Supplies a NewsPushSubscriptionUpdateWorker.Enqueuer built from the injected Context; each get()
 * asks the context provider again and returns a fresh enqueuer, keeping no instance between calls.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsPushSubscriptionUpdateWorker_Enqueuer_Factory implements Factory<NewsPushSubscriptionUpdateWorker.Enqueuer> {
  public final Provider<Context> contextProvider;

  public NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsPushSubscriptionUpdateWorker.Enqueuer get() {
    return new NewsPushSubscriptionUpdateWorker.Enqueuer(contextProvider.get());
  }
}
