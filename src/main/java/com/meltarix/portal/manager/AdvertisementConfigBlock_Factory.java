/*
 * Builds AdvertisementConfigBlock instances for Dagger from a SharedPreferences provider and a
 * Context provider. Each get() makes a new block: the context is taken from its provider at once,
 * while the preferences provider is wrapped so that SharedPreferences is fetched only when a
 * getter of the block first reads it.
 */
package com.meltarix.portal.manager;

import android.content.Context;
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
public final class AdvertisementConfigBlock_Factory implements Factory<AdvertisementConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Context> contextProvider;

  public AdvertisementConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisementConfigBlock get() {
    // DoubleCheck.lazy keeps the first result of the provider, so each block reads one
    // SharedPreferences instance however often its getters run.
    return newInstance(DoubleCheck.lazy(preferencesProvider), contextProvider.get());
  }

  public static AdvertisementConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new AdvertisementConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  public static AdvertisementConfigBlock newInstance(Lazy<SharedPreferences> preferences, Context context) {
    return new AdvertisementConfigBlock(preferences, context);
  }
}
