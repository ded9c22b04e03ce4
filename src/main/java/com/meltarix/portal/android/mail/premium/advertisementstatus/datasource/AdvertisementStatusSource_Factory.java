package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a fresh AdvertisementStatusSource, the Confix one that reads and writes the
 * user config. The component binds both dependencies once, so every source shares the same
 * UpdateUserConfig and RemoteConfigsRepository objects.
 */
public final class AdvertisementStatusSource_Factory implements Factory {
  public final Provider<UpdateUserConfig> updateUserConfigProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public AdvertisementStatusSource_Factory(Provider<UpdateUserConfig> updateUserConfigProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.updateUserConfigProvider = updateUserConfigProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new ConfixAdvertisementStatusSource(updateUserConfigProvider.get(), remoteConfigsRepositoryProvider.get());
  }
}
