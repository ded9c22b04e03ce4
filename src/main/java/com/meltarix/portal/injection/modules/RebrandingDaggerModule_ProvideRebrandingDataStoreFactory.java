/*
 * Obtains the rebranding data store for the application context through a static helper.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RebrandingDaggerModule_ProvideRebrandingDataStoreFactory implements Factory {
  public final Provider<Context> appContextProvider;

  public RebrandingDaggerModule_ProvideRebrandingDataStoreFactory(RebrandingDaggerModule module,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    // The context is resolved on every call and passed straight to the helper, and this factory
    // caches no result of its own.
    return RebrandingDaggerModuleKt.getRebrandingDataStore(appContextProvider.get());
  }
}
