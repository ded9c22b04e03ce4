/*
 * Produces a new Smadi2HeaderProviderImpl on each get(), passing it the Smadi2ModuleAdapter
 * fetched from the stored provider at that moment.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.header;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Smadi2HeaderProviderImpl_Factory implements Factory<Smadi2HeaderProviderImpl> {
  public final Provider<Smadi2ModuleAdapter> moduleAdapterProvider;

  public Smadi2HeaderProviderImpl_Factory(Provider<Smadi2ModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  /**
   * No instance is cached here, so repeated calls give distinct header providers.
   */
  @Override
  public Smadi2HeaderProviderImpl get() {
    return new Smadi2HeaderProviderImpl(moduleAdapterProvider.get());
  }
}
