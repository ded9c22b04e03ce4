/*
 * Creates RatingTypeConfigBlock objects that receive their SharedPreferences as a Lazy built from
 * the injected provider.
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
public final class RatingTypeConfigBlock_Factory implements Factory<RatingTypeConfigBlock> {
  // The metadata records a javax.inject.Named qualifier, so this provider stands for a specific
  // named SharedPreferences binding rather than any instance of the type.
  private final Provider<SharedPreferences> preferencesProvider;

  public RatingTypeConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingTypeConfigBlock get() {
    // The Lazy puts off provider.get() until the block first needs the preferences. Later get()
    // calls on that Lazy return the same object.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static RatingTypeConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new RatingTypeConfigBlock_Factory(preferencesProvider);
  }

  public static RatingTypeConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new RatingTypeConfigBlock(preferences);
  }
}
