/*
 * Dagger factory for MediaObservingServiceController: every get() asks the context provider for a
 * Context and builds a new controller from it, so repeated calls return distinct controllers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaObservingServiceController_Factory implements Factory<MediaObservingServiceController> {
  public final Provider<Context> contextProvider;

  public MediaObservingServiceController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaObservingServiceController get() {
    return new MediaObservingServiceController(contextProvider.get());
  }
}
