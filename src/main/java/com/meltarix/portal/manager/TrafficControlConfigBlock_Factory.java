/*
 * Creates TrafficControlConfigBlock instances from a provider of Named SharedPreferences. The
 * provider is passed on as a Lazy, so obtaining the preferences waits until the block first needs
 * them.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficControlConfigBlock_Factory implements Factory<TrafficControlConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrafficControlConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrafficControlConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static TrafficControlConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TrafficControlConfigBlock_Factory(preferencesProvider);
  }

  // Static entry point that bypasses the stored provider, so callers already holding a Lazy can
  // build a block without a factory instance.
  public static TrafficControlConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new TrafficControlConfigBlock(preferences);
  }
}
