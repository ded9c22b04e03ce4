/*
 * Produces RegistrationConfigBlock objects from a Lazy SharedPreferences and a Context taken at
 * once from its provider. get() does the wrapping and fetching, and newInstance only calls the
 * constructor.
 */
package com.meltarix.portal.manager;

import android.content.Context;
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
public final class RegistrationConfigBlock_Factory implements Factory<RegistrationConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  // Resolved eagerly on every get(), unlike the preferences provider above it.
  private final Provider<Context> appContextProvider;

  public RegistrationConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> appContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RegistrationConfigBlock get() {
    // Argument order fixes the order of work: the Lazy is created first without reading the
    // preferences, then the Context provider is called, and only then is the block constructed.
    return newInstance(DoubleCheck.lazy(preferencesProvider), appContextProvider.get());
  }

  public static RegistrationConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> appContextProvider) {
    return new RegistrationConfigBlock_Factory(preferencesProvider, appContextProvider);
  }

  public static RegistrationConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      Context appContext) {
    return new RegistrationConfigBlock(preferences, appContext);
  }
}
