/*
 * Builds PremiumResultHandler objects that combine a PremiumResultRegistry with a background
 * CoroutineContext. The context comes from the advertisement status component's I/O dispatcher
 * provider. Each get() asks both providers again and constructs a new handler.
 */
package com.meltarix.portal.android.mail.premium.result;

import com.meltarix.portal.android.mail.premium.advertisementstatus.di.DaggerInternalAdvertisementStatusComponent.InternalAdvertisementStatusComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PremiumResultHandler_Factory implements Factory {
  public final Provider<PremiumResultRegistry> premiumResultRegistryProvider;

  public final InternalAdvertisementStatusComponentImpl.IoDispatcherProvider backgroundDispatcherProvider;

  /**
   * The registry provider parameter is raw, so its element type is not checked here. A provider
   * that yields another type fails only later, with a ClassCastException when get() assigns its
   * result.
   */
  public PremiumResultHandler_Factory(Provider premiumResultRegistryProvider,
      InternalAdvertisementStatusComponentImpl.IoDispatcherProvider backgroundDispatcherProvider) {
    this.premiumResultRegistryProvider = premiumResultRegistryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    PremiumResultRegistry premiumResultRegistry = premiumResultRegistryProvider.get();
    // The dispatcher provider's result is cast to CoroutineContext. Any other type throws
    // ClassCastException at this point.
    CoroutineContext backgroundDispatcher = (CoroutineContext) backgroundDispatcherProvider.get();
    return new PremiumResultHandler(premiumResultRegistry, backgroundDispatcher);
  }
}
