/*
 * Supplies BadgesModule instances whose only dependency is the attention message preferences
 * store. get takes one value from the stored provider, and newInstance passes it to the module
 * constructor.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BadgesModule_Factory implements Factory<BadgesModule> {
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  public BadgesModule_Factory(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
  }

  @Override
  public BadgesModule get() {
    // There is no Lazy and no caching here, so each call asks the provider again and returns a new
    // module holding that value.
    return newInstance(attentionMessageSharedPreferencesProvider.get());
  }

  public static BadgesModule_Factory create(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider) {
    return new BadgesModule_Factory(attentionMessageSharedPreferencesProvider);
  }

  // Usable without a provider when the caller already has the preferences object.
  public static BadgesModule newInstance(AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    return new BadgesModule(attentionMessageSharedPreferences);
  }
}
