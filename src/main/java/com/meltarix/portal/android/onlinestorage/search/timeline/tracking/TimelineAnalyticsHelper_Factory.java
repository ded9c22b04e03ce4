/*
 * Dagger factory that builds a TimelineAnalyticsHelper from an injected Context provider and an
 * Analytics provider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimelineAnalyticsHelper_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final Provider<Analytics> analyticsProvider;

  public TimelineAnalyticsHelper_Factory(Provider<Context> appContextProvider,
      Provider<Analytics> analyticsProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved on each call, so every get() returns a new helper. Context comes
    // first, then Analytics, matching the constructor.
    return new TimelineAnalyticsHelper(appContextProvider.get(), analyticsProvider.get());
  }
}
