/*
 * Builds a DraftSyncWorker.Enqueuer from the Context that the held provider returns, creating a
 * new enqueuer on each get call.
 */
package com.meltarix.portal.android.mail.draftsync;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSyncWorker_Enqueuer_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public DraftSyncWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new DraftSyncWorker.Enqueuer(contextProvider.get());
  }
}
