/*
 * Creates the OutboxSyncWorker.Enqueuer from the injected Context and returns a new enqueuer on
 * each get. OutboxRepo_Factory asks for one of these each time it builds a repository.
 */
package com.meltarix.portal.android.mail.outboxsync;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxSyncWorker_Enqueuer_Factory implements Factory<OutboxSyncWorker.Enqueuer>
{
  public final Provider<Context> contextProvider;

  public OutboxSyncWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OutboxSyncWorker.Enqueuer get() {
    return new OutboxSyncWorker.Enqueuer(contextProvider.get());
  }

  public static OutboxSyncWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    // Only stores the Context provider; the Context is requested at get time.
    return new OutboxSyncWorker_Enqueuer_Factory(contextProvider);
  }
}
