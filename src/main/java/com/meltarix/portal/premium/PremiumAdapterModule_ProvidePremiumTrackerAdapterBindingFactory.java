/*
 * Exposes the tracking adapter binding. get() forwards to the PremiumTrackerAdapterImpl factory
 * and returns the new instance typed as TrackingAdapter.
 */
package com.meltarix.portal.premium;

import com.bumptech.glide.util.Preconditions;

import dagger.internal.Factory;

public final class PremiumAdapterModule_ProvidePremiumTrackerAdapterBindingFactory
    implements Factory<TrackingAdapter> {
  public final PremiumTrackerAdapterImpl_Factory adapterProvider;

  public PremiumAdapterModule_ProvidePremiumTrackerAdapterBindingFactory(
      Preconditions module, PremiumTrackerAdapterImpl_Factory adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TrackingAdapter get() {
    return adapterProvider.get();
  }
}
