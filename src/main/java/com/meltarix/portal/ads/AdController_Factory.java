/*
 * Creates a new AdController on each get() from the ad-free state binding. The constructor takes
 * the concrete module factory, which is kept only as a generic Provider and queried on every call.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.ads.contract.AdFreeStateProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdFreeStateProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdController_Factory implements Factory {
  public final Provider<AdFreeStateProvider> adFreeStateProvider;

  public AdController_Factory(ApplicationModule_ProvideAdFreeStateProviderFactory adFreeStateProvider) {
    this.adFreeStateProvider = adFreeStateProvider;
  }

  @Override
  public final Object get() {
    return new AdController(adFreeStateProvider.get());
  }
}
