/*
 * Builds UpdateUserConfigImpl objects from two providers: a LocalDataSource and a registry that
 * maps each RemoteConfig subclass to its ConfigSetParser. get resolves both and delegates to
 * newInstance, which is the plain constructor call.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local;

import com.google.common.collect.ImmutableMap;
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser;
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a new UpdateUserConfigImpl per get. The LocalDataSource and the parser registry come
 * from their providers each time, so sharing depends entirely on those providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserConfigImpl_Factory implements Factory<UpdateUserConfigImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  // Declared as an ImmutableMap, so the provider bound here must yield that type. A Dagger map
  // binding such as MapFactory gives a plain Map, and the remote config component copies its map
  // with ImmutableMap.copyOf before it constructs UpdateUserConfigImpl itself.
  private final Provider<ImmutableMap<Class<? extends RemoteConfig>, ConfigSetParser<? extends RemoteConfig>>> configParsersRegistryProvider;

  private UpdateUserConfigImpl_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<ImmutableMap<Class<? extends RemoteConfig>, ConfigSetParser<? extends RemoteConfig>>> configParsersRegistryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.configParsersRegistryProvider = configParsersRegistryProvider;
  }

  @Override
  public UpdateUserConfigImpl get() {
    // Resolves the data source before the registry, in argument order.
    return newInstance(localDataSourceProvider.get(), configParsersRegistryProvider.get());
  }

  // Because the constructor is private, this is the entry point. Both providers are stored as they
  // are and not called until get.
  public static UpdateUserConfigImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<ImmutableMap<Class<? extends RemoteConfig>, ConfigSetParser<? extends RemoteConfig>>> configParsersRegistryProvider) {
    return new UpdateUserConfigImpl_Factory(localDataSourceProvider, configParsersRegistryProvider);
  }

  public static UpdateUserConfigImpl newInstance(LocalDataSource localDataSource,
      ImmutableMap<Class<? extends RemoteConfig>, ConfigSetParser<? extends RemoteConfig>> configParsersRegistry) {
    return new UpdateUserConfigImpl(localDataSource, configParsersRegistry);
  }
}
