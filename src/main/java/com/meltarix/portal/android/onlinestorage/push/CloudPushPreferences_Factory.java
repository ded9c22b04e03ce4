/*
 * Supplies CloudPushPreferences objects by pulling a Context and an AppSettingsPreferences from
 * two providers and passing them to the constructor. The providers are only stored when the
 * factory is built, and they are resolved each time get is called. newInstance is the direct
 * constructor path that get itself uses.
 */
package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushPreferences_Factory implements Factory<CloudPushPreferences> {
  /**
   * Resolved first in get, so if this provider throws, the settings provider is never asked.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public CloudPushPreferences_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CloudPushPreferences get() {
    // Nothing is cached here: each call asks both providers again and builds a new
    // CloudPushPreferences.
    return newInstance(contextProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static CloudPushPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudPushPreferences_Factory(contextProvider, appSettingsPreferencesProvider);
  }

  public static CloudPushPreferences newInstance(Context context,
      AppSettingsPreferences appSettingsPreferences) {
    return new CloudPushPreferences(context, appSettingsPreferences);
  }
}
