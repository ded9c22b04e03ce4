/*
 * Builds PremiumProvisioningDataStorage from an application Context and a coroutine dispatcher for
 * Dagger. The factory holds providers for both and resolves them anew on every get(), so each call
 * creates a separate storage object. newInstance lets wiring code pass values it already has
 * instead.
 */
package com.meltarix.portal.android.mail.premium.provision.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisioningDataStorage_Factory implements Factory<PremiumProvisioningDataStorage> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private PremiumProvisioningDataStorage_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PremiumProvisioningDataStorage get() {
    // The context is resolved before the dispatcher, matching the constructor's parameter order.
    // No caching happens here, so any scoping is up to whoever wraps this factory.
    return newInstance(appContextProvider.get(), dispatcherProvider.get());
  }

  public static PremiumProvisioningDataStorage_Factory create(
      Provider<Context> appContextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PremiumProvisioningDataStorage_Factory(appContextProvider, dispatcherProvider);
  }

  public static PremiumProvisioningDataStorage newInstance(Context appContext,
      CoroutineDispatcher dispatcher) {
    return new PremiumProvisioningDataStorage(appContext, dispatcher);
  }
}
