/*
 * Dagger factory whose get() creates a new RegistrationConfig from the Context provider on every
 * call; no instance is kept.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationConfig_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public RegistrationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new RegistrationConfig(contextProvider.get());
  }
}
