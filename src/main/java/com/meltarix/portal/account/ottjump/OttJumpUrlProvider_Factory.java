/*
 * Builds an OttJumpUrlProvider by combining an AccountOttProvider with a background coroutine
 * dispatcher, both resolved from their providers on each get() call.
 */
package com.meltarix.portal.account.ottjump;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OttJumpUrlProvider_Factory implements Factory<OttJumpUrlProvider> {
  public final Provider<AccountOttProvider> accountOttProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public OttJumpUrlProvider_Factory(Provider<AccountOttProvider> accountOttProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.accountOttProvider = accountOttProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public OttJumpUrlProvider get() {
    // Each call constructs a new OttJumpUrlProvider; whether the OTT provider is shared depends on
    // how its Provider is bound.
    return new OttJumpUrlProvider(accountOttProvider.get(), backgroundDispatcherProvider.get());
  }
}
