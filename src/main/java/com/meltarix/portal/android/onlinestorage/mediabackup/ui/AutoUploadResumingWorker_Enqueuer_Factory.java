/*
 * Dagger factory that builds a new AutoUploadResumingWorker.Enqueuer on each get() call, passing
 * it the Context taken from the injected provider at that moment.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoUploadResumingWorker_Enqueuer_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public AutoUploadResumingWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new AutoUploadResumingWorker.Enqueuer(contextProvider.get());
  }
}
