/*
 * Builds SmartInboxConfigBlock objects for Dagger. create wraps a SharedPreferences provider in a
 * factory, and each get call hands newInstance a Lazy over that provider, so the preferences are
 * only fetched when the block first asks for them.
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
public final class SmartInboxConfigBlock_Factory implements Factory<SmartInboxConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SmartInboxConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxConfigBlock get() {
    // DoubleCheck.lazy calls the provider at most once per Lazy, on that Lazy's first get, and
    // then caches the result. Each call here makes a fresh Lazy.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static SmartInboxConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SmartInboxConfigBlock_Factory(preferencesProvider);
  }

  public static SmartInboxConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new SmartInboxConfigBlock(preferences);
  }
}
