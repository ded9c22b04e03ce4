package com.meltarix.portal.android.remoteconfig.internal.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a new UpdateUserConfigImpl per get. The LocalDataSource comes from the provider each
 * time, so sharing depends entirely on that provider.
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

  private UpdateUserConfigImpl_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UpdateUserConfigImpl get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static UpdateUserConfigImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new UpdateUserConfigImpl_Factory(localDataSourceProvider);
  }

  // Constructs directly for callers that already hold a LocalDataSource.
  public static UpdateUserConfigImpl newInstance(LocalDataSource localDataSource) {
    return new UpdateUserConfigImpl(localDataSource);
  }
}
