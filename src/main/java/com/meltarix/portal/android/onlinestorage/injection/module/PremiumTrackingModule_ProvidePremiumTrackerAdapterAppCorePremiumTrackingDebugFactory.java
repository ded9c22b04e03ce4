/*
 * Exposes the premium tracker adapter by delegating to the PremiumTrackerAdapterImpl factory. Each
 * get() call returns whatever that factory produces, cast to the concrete type.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl_Factory;

import dagger.internal.Factory;

public final class PremiumTrackingModule_ProvidePremiumTrackerAdapterAppCorePremiumTrackingDebugFactory implements Factory {
  public final PremiumTrackerAdapterImpl_Factory adapterProvider;

  public PremiumTrackingModule_ProvidePremiumTrackerAdapterAppCorePremiumTrackingDebugFactory(
      PremiumTrackerAdapterImpl_Factory adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final Object get() {
    // The cast throws a ClassCastException if the delegate returns any other type.
    return (PremiumTrackerAdapterImpl) adapterProvider.get();
  }
}
