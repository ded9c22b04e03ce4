/*
 * Produces SpamSettingsConfigBlock instances for Dagger's object graph. The factory keeps only a
 * SharedPreferences provider, and get wraps it in a Lazy and passes that to newInstance, so
 * building the block never reads the preferences itself.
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
 * Records the Reusable scope and the Named qualifier on the preferences dependency as metadata.
 * The factory itself does no caching, so every get builds a new block.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpamSettingsConfigBlock_Factory implements Factory<SpamSettingsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SpamSettingsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpamSettingsConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static SpamSettingsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SpamSettingsConfigBlock_Factory(preferencesProvider);
  }

  public static SpamSettingsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new SpamSettingsConfigBlock(preferences);
  }
}
