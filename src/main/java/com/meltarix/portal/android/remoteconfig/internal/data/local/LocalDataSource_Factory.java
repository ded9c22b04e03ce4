/*
 * Assembles a LocalDataSource from a DataStoreProvider and a TrackingHelper each time get() is
 * called. The data store comes through a typed Provider, while the tracking helper is a single
 * preset instance that is cast when it is retrieved.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local;

import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocalDataSource_Factory implements Factory {
  public final Provider<DataStoreProvider> dataStoreProvider;

  /**
   * Wraps one preset TrackingHelper, so every LocalDataSource built here receives the same helper
   * object.
   */
  public final InstanceFactory trackingHelperProvider;

  public LocalDataSource_Factory(Provider dataStoreProvider,
      InstanceFactory trackingHelperProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public final Object get() {
    return new LocalDataSource(dataStoreProvider.get(), (TrackingHelper) trackingHelperProvider.get());
  }
}
