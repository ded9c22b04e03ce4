/*
 * Supplies ConfixAdvertisementStatusSource objects for Dagger from an UpdateUserConfig and a
 * RemoteConfigsRepository. create() keeps a provider for each. get() resolves the updater first,
 * then the repository, and passes both to newInstance, which calls the two-argument constructor.
 * No instance is retained, so each get() yields a new source.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfixAdvertisementStatusSource_Factory implements Factory<ConfixAdvertisementStatusSource> {
  private final Provider<UpdateUserConfig> updateUserConfigProvider;

  private final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  // Private, so create() is the only entry point, and the providers stay unresolved until get().
  private ConfixAdvertisementStatusSource_Factory(
      Provider<UpdateUserConfig> updateUserConfigProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.updateUserConfigProvider = updateUserConfigProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public ConfixAdvertisementStatusSource get() {
    return newInstance(updateUserConfigProvider.get(), remoteConfigsRepositoryProvider.get());
  }

  public static ConfixAdvertisementStatusSource_Factory create(
      Provider<UpdateUserConfig> updateUserConfigProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    return new ConfixAdvertisementStatusSource_Factory(updateUserConfigProvider, remoteConfigsRepositoryProvider);
  }

  // Callable directly with both dependencies in hand, as get() does after resolving its providers.
  public static ConfixAdvertisementStatusSource newInstance(UpdateUserConfig updateUserConfig,
      RemoteConfigsRepository remoteConfigsRepository) {
    return new ConfixAdvertisementStatusSource(updateUserConfig, remoteConfigsRepository);
  }
}
