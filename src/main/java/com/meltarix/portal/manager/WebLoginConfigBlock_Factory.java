/*
 * Creates WebLoginConfigBlock instances from a Named SharedPreferences provider, wrapped in a Lazy
 * so the preferences are only fetched on the block's first access. Its metadata records no scope,
 * so nothing here marks the result as reusable across injections.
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

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebLoginConfigBlock_Factory implements Factory<WebLoginConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WebLoginConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebLoginConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  // create only stores the provider; no dependency is touched until get runs.
  public static WebLoginConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WebLoginConfigBlock_Factory(preferencesProvider);
  }

  public static WebLoginConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new WebLoginConfigBlock(preferences);
  }
}
