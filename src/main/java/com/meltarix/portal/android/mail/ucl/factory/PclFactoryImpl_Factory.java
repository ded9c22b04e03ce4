/*
 * Builds a PclFactoryImpl from a map of processors and a fallback DefaultPclProcessor. The map
 * comes from a MapProviderFactory, so its values are providers rather than ready processors, and
 * each get() passes that map through a raw cast.
 */
package com.meltarix.portal.android.mail.ucl.factory;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class PclFactoryImpl_Factory implements Factory<PclFactoryImpl> {
  public final MapProviderFactory factoriesProvider;

  public final Provider<DefaultPclProcessor> defaultFactoryProvider;

  public PclFactoryImpl_Factory(
      MapProviderFactory factoriesProvider, Provider<DefaultPclProcessor> defaultFactoryProvider) {
    this.factoriesProvider = factoriesProvider;
    this.defaultFactoryProvider = defaultFactoryProvider;
  }

  @Override
  public final PclFactoryImpl get() {
    return new PclFactoryImpl((Map) factoriesProvider.get(), defaultFactoryProvider.get());
  }
}
