/*
 * Binds PremiumFeatureToggle.Adapter to its implementation by delegating get() to the
 * PremiumFeatureToggleAdapterImpl factory. Callers asking for the interface therefore receive a
 * newly built PremiumFeatureToggleAdapterImpl.
 */
package com.meltarix.portal.premium;

import com.bumptech.glide.util.Preconditions;

import dagger.internal.Factory;

public final class PremiumAdapterModule_ProvidePremiumFeatureToggleAdapterBindingFactory
    implements Factory<PremiumFeatureToggle.Adapter> {
  public final PremiumFeatureToggleAdapterImpl_Factory adapterProvider;

  public PremiumAdapterModule_ProvidePremiumFeatureToggleAdapterBindingFactory(
      Preconditions module, PremiumFeatureToggleAdapterImpl_Factory adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PremiumFeatureToggle.Adapter get() {
    return adapterProvider.get();
  }
}
