/*
 * Builds a TrafficControlPreferencesWrapper on each request from SharedPreferences and a time
 * source, both taken from their providers.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficControlPreferencesWrapper_Factory implements Factory<TrafficControlPreferencesWrapper> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public TrafficControlPreferencesWrapper_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public TrafficControlPreferencesWrapper get() {
    // Both dependencies are requested eagerly on every call, so each wrapper gets whatever
    // instance its provider hands out then.
    return new TrafficControlPreferencesWrapper(preferencesProvider.get(), timeRetrieverProvider.get());
  }
}
