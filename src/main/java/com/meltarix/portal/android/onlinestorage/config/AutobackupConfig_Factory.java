/*
 * Builds AutobackupConfig objects for a Dagger graph from an Android Context and the
 * DeveloperPreferences. The providers are kept from create() or the constructor and resolved only
 * when get() runs, which passes both values to newInstance() and on to the AutobackupConfig
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutobackupConfig_Factory implements Factory<AutobackupConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider
   * surfaces as a NullPointerException on the first get().
   */
  public AutobackupConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AutobackupConfig get() {
    return newInstance(contextProvider.get(), developerPreferencesProvider.get());
  }

  public static AutobackupConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AutobackupConfig_Factory(contextProvider, developerPreferencesProvider);
  }

  public static AutobackupConfig newInstance(Context context,
      DeveloperPreferences developerPreferences) {
    return new AutobackupConfig(context, developerPreferences);
  }
}
