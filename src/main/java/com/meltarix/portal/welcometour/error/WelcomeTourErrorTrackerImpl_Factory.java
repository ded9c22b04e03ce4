/*
 * Dagger factory that creates a new WelcomeTourErrorTrackerImpl on every get() call, supplying the
 * CrashManager obtained from its provider when get() runs, not when the factory is built.
 */
package com.meltarix.portal.welcometour.error;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeTourErrorTrackerImpl_Factory implements Factory {
  public final Provider<CrashManager> crashManagerProvider;

  public WelcomeTourErrorTrackerImpl_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public final Object get() {
    return new WelcomeTourErrorTrackerImpl(crashManagerProvider.get());
  }
}
