/*
 * Fills the preferences and upsellingConfig fields of an existing UpsellingPreferences object by
 * assigning them directly, not through a constructor. injectMembers resolves both Providers and
 * writes preferences first, then upsellingConfig. Each static inject method does one assignment
 * and can be called on its own.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpsellingPreferences_MembersInjector implements MembersInjector<UpsellingPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingPreferences_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  public static MembersInjector<UpsellingPreferences> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingPreferences_MembersInjector(preferencesProvider, upsellingConfigProvider);
  }

  @Override
  public void injectMembers(UpsellingPreferences instance) {
    // Each call asks the Providers again. Injecting the same instance twice overwrites both fields
    // with whatever the Providers return at that moment.
    injectPreferences(instance, preferencesProvider.get());
    injectUpsellingConfig(instance, upsellingConfigProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.preferences")
  public static void injectPreferences(UpsellingPreferences instance,
      SharedPreferences preferences) {
    // Direct assignment from this class needs the field in UpsellingPreferences to be neither
    // private nor final.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.upsellingConfig")
  public static void injectUpsellingConfig(UpsellingPreferences instance,
      UpsellingConfig upsellingConfig) {
    instance.upsellingConfig = upsellingConfig;
  }
}
