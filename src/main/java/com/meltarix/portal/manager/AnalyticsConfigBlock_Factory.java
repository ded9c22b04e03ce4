/*
 * Builds AnalyticsConfigBlock instances for Dagger; each get() returns a new block holding a lazy
 * handle on SharedPreferences, so nothing is read from the provider while the block is built.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsConfigBlock_Factory implements Factory<AnalyticsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsConfigBlock get() {
    // The provider is wrapped anew on each call, so every block keeps its own memoized handle.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static AnalyticsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsConfigBlock_Factory(preferencesProvider);
  }

  public static AnalyticsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new AnalyticsConfigBlock(preferences);
  }
}
