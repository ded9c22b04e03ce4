/*
 * Dagger factory that builds a new UppNativeAdapter on every get() call, taking the CrashManager
 * from the stored provider at that moment rather than at construction.
 */
package com.meltarix.portal.uppnative;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UppNativeAdapter_Factory implements Factory {
  public final Provider<CrashManager> crashManagerProvider;

  public UppNativeAdapter_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public final Object get() {
    return new UppNativeAdapter(crashManagerProvider.get());
  }
}
