/*
 * Exposes TrinityStorageAdapter under the storage adapter binding. get passes through whatever the
 * adapter provider returns, unchanged, with no wrapping and no null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.adapter.TrinityStorageAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideStorageAdapterFactory implements Factory {
  public final Provider<TrinityStorageAdapter> adapterProvider;

  public ApplicationModule_ProvideStorageAdapterFactory(ApplicationModule module,
      Provider<TrinityStorageAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final Object get() {
    TrinityStorageAdapter adapter = adapterProvider.get();
    return adapter;
  }
}
