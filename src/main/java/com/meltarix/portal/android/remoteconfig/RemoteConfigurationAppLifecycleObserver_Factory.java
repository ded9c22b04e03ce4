/*
 * Dagger factory for RemoteConfigurationAppLifecycleObserver in this package. Each get takes one
 * SyncAllConfigurationsUseCase from its provider and constructs a new observer through
 * newInstance. No instance is kept, so getting a single observer depends on the caller wrapping
 * this factory, for example in DoubleCheck.
 */
package com.meltarix.portal.android.remoteconfig;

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
public final class RemoteConfigurationAppLifecycleObserver_Factory implements Factory<RemoteConfigurationAppLifecycleObserver> {
  private final Provider<SyncAllConfigurationsUseCase> syncAllConfigurationsProvider;

  private RemoteConfigurationAppLifecycleObserver_Factory(
      Provider<SyncAllConfigurationsUseCase> syncAllConfigurationsProvider) {
    this.syncAllConfigurationsProvider = syncAllConfigurationsProvider;
  }

  @Override
  public RemoteConfigurationAppLifecycleObserver get() {
    return newInstance(syncAllConfigurationsProvider.get());
  }

  public static RemoteConfigurationAppLifecycleObserver_Factory create(
      Provider<SyncAllConfigurationsUseCase> syncAllConfigurationsProvider) {
    return new RemoteConfigurationAppLifecycleObserver_Factory(syncAllConfigurationsProvider);
  }

  // Used by get, and by code that already holds a use case and needs no provider.
  public static RemoteConfigurationAppLifecycleObserver newInstance(
      SyncAllConfigurationsUseCase syncAllConfigurations) {
    return new RemoteConfigurationAppLifecycleObserver(syncAllConfigurations);
  }
}
