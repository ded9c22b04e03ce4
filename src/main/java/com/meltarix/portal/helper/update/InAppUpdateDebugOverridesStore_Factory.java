/*
 * Dagger factory that wraps the injected preferences DataStore in a new
 * InAppUpdateDebugOverridesStore on each get(). The DataStore itself comes from the provider, so
 * whether it is shared depends on that provider.
 */
package com.meltarix.portal.helper.update;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateDebugOverridesStore_Factory implements Factory<InAppUpdateDebugOverridesStore> {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public InAppUpdateDebugOverridesStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public InAppUpdateDebugOverridesStore get() {
    return new InAppUpdateDebugOverridesStore(dataStoreProvider.get());
  }
}
