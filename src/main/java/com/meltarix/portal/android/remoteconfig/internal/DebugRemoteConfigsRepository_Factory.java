/*
 * Builds a DebugRemoteConfigsRepository that wraps a RemoteConfigsRepositoryImpl delegate together
 * with the debug override store, the config parser registry, an AccountManager and a debug-build
 * flag. Each get() resolves these in constructor parameter order and returns a new repository. The
 * delegate comes from a typed Provider; the other dependencies come from raw factories and need
 * casts.
 */
package com.meltarix.portal.android.remoteconfig.internal;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore;
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore_Factory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideAccountManagerFactory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideIsDebugBuildFactory;

import dagger.internal.Factory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class DebugRemoteConfigsRepository_Factory implements Factory {
  /**
   * Typed provider for the repository being wrapped, so its result goes straight into the
   * constructor without a cast.
   */
  public final Provider<RemoteConfigsRepositoryImpl> delegateProvider;

  public final DebugOverrideStore_Factory overrideStoreProvider;

  public final MapFactory configParsersRegistryProvider;

  public final RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider;

  public final RemoteConfigDIModule_ProvideIsDebugBuildFactory isDebugProvider;

  public DebugRemoteConfigsRepository_Factory(
      Provider<RemoteConfigsRepositoryImpl> delegateProvider,
      DebugOverrideStore_Factory overrideStoreProvider,
      MapFactory configParsersRegistryProvider,
      RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider,
      RemoteConfigDIModule_ProvideIsDebugBuildFactory isDebugProvider) {
    this.delegateProvider = delegateProvider;
    this.overrideStoreProvider = overrideStoreProvider;
    this.configParsersRegistryProvider = configParsersRegistryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public Object get() {
    RemoteConfigsRepositoryImpl delegate = delegateProvider.get();
    DebugOverrideStore overrideStore = (DebugOverrideStore) overrideStoreProvider.get();
    Map configParsersRegistry = (Map) configParsersRegistryProvider.get();
    // The AccountManager is not taken from get(); the module stored on that factory is passed to
    // its static provide method, so each call receives whatever that method returns.
    AccountManager accountManager = RemoteConfigDIModule_ProvideAccountManagerFactory.provideAccountManager(accountManagerProvider.module);
    // The cast yields a Boolean that is unboxed into a primitive, so a null from the flag factory
    // would throw a NullPointerException here.
    boolean isDebug = (Boolean) isDebugProvider.get();
    return new DebugRemoteConfigsRepository(delegate, overrideStore, configParsersRegistry, accountManager, isDebug);
  }
}
