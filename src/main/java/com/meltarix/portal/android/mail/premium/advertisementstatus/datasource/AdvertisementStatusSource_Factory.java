package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Each get() builds a fresh AdvertisementStatusSource. Both dependencies are read from
 * InstanceFactory, so every source shares the same UpdateUserConfig and RemoteConfigsRepository
 * objects.
 */
public final class AdvertisementStatusSource_Factory implements Factory {
  public final InstanceFactory updateUserConfigProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public AdvertisementStatusSource_Factory(InstanceFactory updateUserConfigProvider,
      InstanceFactory remoteConfigsRepositoryProvider) {
    this.updateUserConfigProvider = updateUserConfigProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    UpdateUserConfig updateUserConfig = (UpdateUserConfig) updateUserConfigProvider.get();
    RemoteConfigsRepository remoteConfigsRepository = (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get();
    return new AdvertisementStatusSource(updateUserConfig, remoteConfigsRepository);
  }
}
