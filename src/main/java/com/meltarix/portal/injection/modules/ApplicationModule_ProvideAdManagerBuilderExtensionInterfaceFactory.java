/*
 * Builds an AdManagerBuilderExtension from an AditionTargetingProvider and an
 * AdvertisementHelperProvider. Each is taken from its own provider only when get runs.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory implements Factory {
  public final Provider<AditionTargetingProvider> aditionTargetingProvider;

  public final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  /**
   * Stores the two providers without calling them, and discards the module parameter.
   */
  public ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(ApplicationModule module,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.advertisementHelperProvider = advertisementHelperProvider;
  }

  @Override
  public final Object get() {
    // The targeting provider is resolved before the helper provider, matching the constructor's
    // argument order. A new extension is built on every call.
    AditionTargetingProvider targetingProvider = aditionTargetingProvider.get();
    AdvertisementHelperProvider helperProvider = advertisementHelperProvider.get();
    return new AdManagerBuilderExtension(targetingProvider, helperProvider);
  }
}
