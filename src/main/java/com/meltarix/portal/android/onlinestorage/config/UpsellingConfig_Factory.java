/*
 * Dagger factory that builds a new UpsellingConfig on each get() from the Context, the developer
 * preferences and the host API. The developer preferences come from a concrete factory rather than
 * a Provider, so its result is cast before use.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellingConfig_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final DeveloperPreferences_Factory developerPreferencesProvider;

  public final Provider<HostApi> hostApiProvider;

  public UpsellingConfig_Factory(Provider<Context> contextProvider,
      DeveloperPreferences_Factory developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public Object get() {
    // The cast throws ClassCastException if the developer preferences factory yields any other
    // type.
    return new UpsellingConfig(contextProvider.get(), (DeveloperPreferences) developerPreferencesProvider.get(), hostApiProvider.get());
  }
}
