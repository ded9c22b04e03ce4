/*
 * Assembles a DebugOverrideApiImpl from the config parser registry, the debug override store and
 * the local data source. On each get() it resolves the held factories one after another in a fixed
 * order and casts each raw Object result to its expected type. It then passes those values to the
 * constructor and returns a new instance.
 */
package com.meltarix.portal.android.remoteconfig.debug;

import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore;
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource_Factory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideIsDebugBuildFactory;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.Map;

public final class DebugOverrideApiImpl_Factory implements Factory {
  /**
   * Supplies the config parser registry as a raw Map, so key and value types are unchecked here
   * and go to the constructor as they are.
   */
  public final MapFactory configParsersRegistryProvider;

  public final DebugOverrideStore_Factory overrideStoreProvider;

  public final LocalDataSource_Factory localDataSourceProvider;

  public final RemoteConfigDIModule_ProvideIsDebugBuildFactory isDebugProvider;

  public DebugOverrideApiImpl_Factory(
      MapFactory configParsersRegistryProvider,
      DebugOverrideStore_Factory overrideStoreProvider,
      LocalDataSource_Factory localDataSourceProvider,
      RemoteConfigDIModule_ProvideIsDebugBuildFactory isDebugProvider) {
    this.configParsersRegistryProvider = configParsersRegistryProvider;
    this.overrideStoreProvider = overrideStoreProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public Object get() {
    // Casts are needed because these factories are raw and their get() returns Object; a factory
    // yielding the wrong type fails here with a ClassCastException.
    Map configParsersRegistry = (Map) configParsersRegistryProvider.get();
    DebugOverrideStore overrideStore = (DebugOverrideStore) overrideStoreProvider.get();
    LocalDataSource localDataSource = (LocalDataSource) localDataSourceProvider.get();
    isDebugProvider.get();
    // Arguments must follow the DebugOverrideApiImpl constructor order: registry, then override
    // store, then local data source.
    return new DebugOverrideApiImpl(configParsersRegistry, overrideStore, localDataSource);
  }
}
