package com.meltarix.portal.manager;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigHandler_Factory implements Factory<ConfigHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public ConfigHandler_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigHandler get() {
    // Each call builds a new ConfigHandler, which reads the application context itself; this
    // factory caches no instance.
    return new ConfigHandler();
  }
}
