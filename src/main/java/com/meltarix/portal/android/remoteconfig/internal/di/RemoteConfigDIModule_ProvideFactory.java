/*
 * Builds the ConfixService used to reach the remote config backend. get resolves the Retrofit
 * service factory and the ConfixSettings, then also resolves the debug data store. It creates the
 * service against the base URL taken from the settings and rejects a null result before returning
 * it.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.remoteconfig.ConfixSettings;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigDebugDataStore;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConfixService;
import com.meltarix.portal.android.remoteconfig.internal.data.network.RetrofitServiceFactory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.RetrofitServiceFactory_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteConfigDIModule_ProvideFactory implements Factory {
  /**
   * The concrete RetrofitServiceFactory_Factory is stored rather than a generic Provider, so its
   * get result has to be cast below.
   */
  public final RetrofitServiceFactory_Factory retrofitServiceFactoryProvider;
  /**
   * Holds the ConfixSettings instance; its base URL decides which server the created service
   * targets.
   */
  public final InstanceFactory confixSettingsProvider;
  /**
   * Resolved on every get call even though its value is discarded.
   */
  public final Provider<RemoteConfigDebugDataStore> remoteConfigDebugDataStoreProvider;

  public RemoteConfigDIModule_ProvideFactory(
      RemoteConfigDIModule module,
      RetrofitServiceFactory_Factory retrofitServiceFactoryProvider,
      InstanceFactory confixSettingsProvider,
      Provider remoteConfigDebugDataStoreProvider) {
    this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    this.confixSettingsProvider = confixSettingsProvider;
    this.remoteConfigDebugDataStoreProvider = remoteConfigDebugDataStoreProvider;
  }

  @Override
  public final Object get() {
    // Obtained first because it is the object that creates the Retrofit interface.
    RetrofitServiceFactory retrofitServiceFactory =
        (RetrofitServiceFactory) this.retrofitServiceFactoryProvider.get();
    ConfixSettings confixSettings = (ConfixSettings) this.confixSettingsProvider.get();
    // The debug data store is resolved as a dependency but not needed to build the service.
    this.remoteConfigDebugDataStoreProvider.get();
    // create receives only the base URL string, and its untyped result is cast to ConfixService.
    // If the settings return a different URL, every request from the service goes to that host.
    ConfixService confixService = (ConfixService) retrofitServiceFactory.create(confixSettings.getBaseUrl());
    // A null service from create fails here with Dagger's provision error instead of surfacing
    // later as a NullPointerException in a caller.
    Preconditions.checkNotNullFromProvides(confixService);
    return confixService;
  }
}
