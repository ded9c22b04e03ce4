/*
 * Builds an EntryPointManagerImpl for Dagger by asking each held provider for a value at the
 * moment get() runs. Seven dependencies come through providers kept as fields, while
 * FacadeLanguageHelper.INSTANCE is passed straight in. Since every get() call asks each provider
 * again, whether instances are shared depends on the providers given. The two data-store factories
 * shown below build a new store on each call.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint;

import com.meltarix.portal.android.inapppurchase.entrypoint.api.EntryPointApi;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointDataStore;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointDataStore_Factory;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameterDataStore;
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameterDataStore_Factory;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlin.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class EntryPointManagerImpl_Factory implements Factory<EntryPointManagerImpl> {
  public final Provider<Clock> clockProvider;

  public final Provider<EntryPointManager.Config> configProvider;

  public final Provider<EntryPointDataStore> dataStoreProvider;

  public final Provider<EntryPointApi> entryPointApiProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Typed as the concrete factory rather than a Provider, so each get() here constructs a fresh
   * EntryPointQueryParameterDataStore.
   */
  public final EntryPointQueryParameterDataStore_Factory queryParameterStoreProvider;

  public EntryPointManagerImpl_Factory(Provider<Clock> clockProvider,
      InstanceFactory<EntryPointManager.Config> configProvider,
      EntryPointDataStore_Factory dataStoreProvider,
      Provider<EntryPointApi> entryPointApiProvider,
      InstanceFactory<CoroutineContext> ioDispatcherProvider,
      InstanceFactory<CoroutineScope> ioScopeProvider,
      EntryPointQueryParameterDataStore_Factory queryParameterStoreProvider) {
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.entryPointApiProvider = entryPointApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.queryParameterStoreProvider = queryParameterStoreProvider;
  }

  @Override
  public EntryPointManagerImpl get() {
    // Arguments are positional and must match the order of EntryPointManagerImpl's constructor
    // parameters; swapping two of the same type would compile without error.
    return new EntryPointManagerImpl(
        clockProvider.get(),
        configProvider.get(),
        dataStoreProvider.get(),
        entryPointApiProvider.get(),
        FacadeLanguageHelper.INSTANCE,
        ioDispatcherProvider.get(),
        ioScopeProvider.get(),
        (EntryPointQueryParameterDataStore) queryParameterStoreProvider.get());
  }
}
