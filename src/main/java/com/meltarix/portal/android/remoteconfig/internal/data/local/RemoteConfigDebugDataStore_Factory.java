/*
 * Creates a RemoteConfigDebugDataStore from a Preferences DataStore and a QA-build flag on every
 * get() call.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RemoteConfigDebugDataStore_Factory implements Factory {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Wraps one fixed Boolean, so all debug stores built by this factory see the same QA-build
   * value.
   */
  public final InstanceFactory isQaBuildProvider;

  public RemoteConfigDebugDataStore_Factory(Provider dataStoreProvider,
      InstanceFactory isQaBuildProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.isQaBuildProvider = isQaBuildProvider;
  }

  @Override
  public final Object get() {
    // The raw Object from the InstanceFactory is cast to Boolean, and any other type throws
    // ClassCastException at this point.
    return new RemoteConfigDebugDataStore(dataStoreProvider.get(), (Boolean) isQaBuildProvider.get());
  }
}
