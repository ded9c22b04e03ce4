/*
 * Builds ModulesConfigBlock instances from a SharedPreferences provider. get() hands the block a
 * Lazy wrapper, so the preferences are fetched only when the block first calls get() on it.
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
public final class ModulesConfigBlock_Factory implements Factory<ModulesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ModulesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ModulesConfigBlock get() {
    // Every call creates a new block and a new DoubleCheck Lazy. The Lazy calls the provider at
    // most once, on its first get(), and caches that result.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static ModulesConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ModulesConfigBlock_Factory(preferencesProvider);
  }

  public static ModulesConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new ModulesConfigBlock(preferences);
  }
}
