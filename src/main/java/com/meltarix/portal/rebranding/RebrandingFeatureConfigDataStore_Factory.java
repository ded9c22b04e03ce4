/*
 * Builds RebrandingFeatureConfigDataStore objects from an application context, a data store, a
 * remote-config repository and a BuildInfoProvider. The first three come from providers stored by
 * the constructor. The BuildInfoProvider is created directly in get rather than injected.
 */
package com.meltarix.portal.rebranding;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RebrandingDaggerModule_ProvideRebrandingDataStoreFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RebrandingFeatureConfigDataStore_Factory implements Factory<RebrandingFeatureConfigDataStore> {
  public final Provider<Context> appContextProvider;

  public final RebrandingDaggerModule_ProvideRebrandingDataStoreFactory dataStoreProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public RebrandingFeatureConfigDataStore_Factory(Provider<Context> appContextProvider,
      RebrandingDaggerModule_ProvideRebrandingDataStoreFactory dataStoreProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.dataStoreProvider = dataStoreProvider;
    // The remote-config module factory is stored in a Provider<RemoteConfigsRepository> field, and
    // this assignment only compiles because it is one.
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  /**
   * The raw DataStore cast adapts the module factory's result to the constructor parameter. Each
   * call fetches all three provided values again and creates a new BuildInfoProvider.
   */
  @Override
  public RebrandingFeatureConfigDataStore get() {
    return new RebrandingFeatureConfigDataStore(appContextProvider.get(), (DataStore) dataStoreProvider.get(), remoteConfigsRepositoryProvider.get(), new BuildInfoProvider());
  }
}
