/*
 * Dagger factory that builds a new CloudAnalyticsHelper on each get() call, taking the Analytics
 * instance from its provider at that moment rather than at construction.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudAnalyticsHelper_Factory implements Factory<CloudAnalyticsHelper> {
  public final Provider<Analytics> analyticsProvider;

  public CloudAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CloudAnalyticsHelper get() {
    return new CloudAnalyticsHelper(analyticsProvider.get());
  }
}
