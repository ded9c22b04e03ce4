/*
 * Creates NewsConfigBlock objects whose SharedPreferences dependency arrives as a lazily resolved
 * wrapper around the injected provider.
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

/**
 * Unlike the neighbouring factories marked dagger.Reusable, this one records no scope, so the
 * binding is unscoped and every get() call produces a separate block.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsConfigBlock_Factory implements Factory<NewsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsConfigBlock get() {
    // DoubleCheck.lazy puts off provider.get() until the first Lazy.get(), then returns the same
    // cached value on later calls.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NewsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NewsConfigBlock_Factory(preferencesProvider);
  }

  public static NewsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new NewsConfigBlock(preferences);
  }
}
