/*
 * Dagger factory: each get() pulls the Analytics instance from its provider and wraps it in a new
 * PremiumTrackerAdapterImpl, returned as a plain Object.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.analytics;

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumTrackerAdapterImpl_Factory implements Factory {
  public final Provider<Analytics> analyticsProvider;

  public PremiumTrackerAdapterImpl_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    Analytics analytics = analyticsProvider.get();
    return new PremiumTrackerAdapterImpl(analytics);
  }
}
