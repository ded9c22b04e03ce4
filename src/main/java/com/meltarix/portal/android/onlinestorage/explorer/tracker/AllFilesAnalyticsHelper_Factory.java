/*
 * Supplies AllFilesAnalyticsHelper instances for Dagger. create wraps an Analytics provider and a
 * FeatureFlagsConfigStore provider, and each get takes one value from each and passes both to
 * newInstance. Nothing is cached here, so every get yields a new helper. Whether the two
 * dependencies are shared depends on the providers passed to create.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker;

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllFilesAnalyticsHelper_Factory implements Factory<AllFilesAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private AllFilesAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  // Java evaluates arguments left to right, so analyticsProvider is called before
  // featureFlagsConfigStoreProvider whenever both do work on get.
  @Override
  public AllFilesAnalyticsHelper get() {
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static AllFilesAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new AllFilesAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  public static AllFilesAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new AllFilesAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
