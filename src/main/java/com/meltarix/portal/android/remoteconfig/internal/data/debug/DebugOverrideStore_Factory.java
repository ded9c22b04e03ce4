/*
 * Builds a new DebugOverrideStore on each get() call, reading the Preferences DataStore from the
 * held provider at that moment rather than when the factory is constructed.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.debug;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugOverrideStore_Factory implements Factory {
  /**
   * This provider is read only inside get(), so the DataStore is not resolved until a store is
   * requested.
   */
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public DebugOverrideStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final Object get() {
    return new DebugOverrideStore(dataStoreProvider.get());
  }
}
