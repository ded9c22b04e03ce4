/*
 * Builds a RemoteConfigsRepositoryImpl from the config parser registry, a network data source, a
 * local data source, a tracking helper and an AccountManager. Each get() resolves these in
 * constructor order, casting raw factory results, and passes them straight through. The result is
 * the type DebugRemoteConfigsRepository_Factory takes as its delegate.
 */
package com.meltarix.portal.android.remoteconfig.internal;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideAccountManagerFactory;
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import java.util.Map;

public final class RemoteConfigsRepositoryImpl_Factory implements Factory {
  public final MapFactory configParsersRegistryProvider;

  public final NetworkDataSourceImpl_Factory networkDataSourceProvider;

  /**
   * Holds the LocalDataSource factory despite the store wording in its name; its result becomes
   * the third constructor argument.
   */
  public final LocalDataSource_Factory localDataStoreProvider;

  /**
   * InstanceFactory wraps an object supplied up front, so get() returns that same TrackingHelper
   * each time rather than building a new one.
   */
  public final InstanceFactory trackingHelperProvider;

  public final RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider;

  public RemoteConfigsRepositoryImpl_Factory(
      MapFactory configParsersRegistryProvider,
      NetworkDataSourceImpl_Factory networkDataSourceProvider,
      LocalDataSource_Factory localDataStoreProvider,
      InstanceFactory trackingHelperProvider,
      RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider) {
    this.configParsersRegistryProvider = configParsersRegistryProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Object get() {
    Map configParsersRegistry = (Map) configParsersRegistryProvider.get();
    // The network source is cast to the concrete NetworkDataSourceImpl, because that is the type
    // its raw factory is expected to yield.
    NetworkDataSourceImpl networkDataSource = (NetworkDataSourceImpl) networkDataSourceProvider.get();
    LocalDataSource localDataStore = (LocalDataSource) localDataStoreProvider.get();
    TrackingHelper trackingHelper = (TrackingHelper) trackingHelperProvider.get();
    // As in the debug repository factory, the module held by the account manager factory is passed
    // to the static provide method instead of calling its get().
    AccountManager accountManager = RemoteConfigDIModule_ProvideAccountManagerFactory.provideAccountManager(accountManagerProvider.module);
    // Argument order matches the RemoteConfigsRepositoryImpl constructor: registry, network
    // source, local source, tracking helper, account manager.
    return new RemoteConfigsRepositoryImpl(configParsersRegistry, networkDataSource, localDataStore, trackingHelper, accountManager);
  }
}
