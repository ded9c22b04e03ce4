/*
 * Creates a new TrinityStorageAdapter on each get(), passing it the Preferences taken from the
 * provider at that moment; the factory holds no adapter of its own.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrinityStorageAdapter_Factory implements Factory {
  public final Provider<Preferences> preferencesProvider;

  public TrinityStorageAdapter_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    return new TrinityStorageAdapter(preferencesProvider.get());
  }
}
