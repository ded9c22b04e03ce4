/*
 * Passes on the value of the BillingAdFreeStateProvider provider unchanged, so requests for the
 * ad-free state provider binding receive the billing implementation.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ads.BillingAdFreeStateProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAdFreeStateProviderFactory implements Factory {
  public final Provider<BillingAdFreeStateProvider> billingAdFreeStateProvider;

  public ApplicationModule_ProvideAdFreeStateProviderFactory(ApplicationModule module,
      Provider<BillingAdFreeStateProvider> billingAdFreeStateProvider) {
    this.billingAdFreeStateProvider = billingAdFreeStateProvider;
  }

  @Override
  public final Object get() {
    // No object is created here; whether instances are shared is up to the underlying provider.
    return billingAdFreeStateProvider.get();
  }
}
