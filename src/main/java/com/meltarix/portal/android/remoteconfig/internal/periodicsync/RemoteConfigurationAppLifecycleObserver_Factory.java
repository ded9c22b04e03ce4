/*
 * Supplies RemoteConfigurationAppLifecycleObserver instances for Dagger. get() asks the sync
 * factory for a SyncAllConfigurationsUseCaseImpl and the instance factory for the Context, then
 * passes both to the observer's constructor. The Context is the single instance that the
 * InstanceFactory holds.
 */
package com.meltarix.portal.android.remoteconfig.internal.periodicsync;

import android.content.Context;

import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl;
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class RemoteConfigurationAppLifecycleObserver_Factory implements Factory<RemoteConfigurationAppLifecycleObserver> {
  public final SyncAllConfigurationsUseCaseImpl_Factory syncAllConfigurationsProvider;

  public final InstanceFactory<Context> appContextProvider;

  public RemoteConfigurationAppLifecycleObserver_Factory(
      SyncAllConfigurationsUseCaseImpl_Factory syncAllConfigurationsProvider,
      InstanceFactory<Context> appContextProvider) {
    this.syncAllConfigurationsProvider = syncAllConfigurationsProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RemoteConfigurationAppLifecycleObserver get() {
    // The concrete factory's get() builds a new use case on every call, so no two observers share
    // one.
    SyncAllConfigurationsUseCaseImpl impl = syncAllConfigurationsProvider.get();
    Context instance = appContextProvider.get();
    return new RemoteConfigurationAppLifecycleObserver(impl, instance);
  }
}
