/*
 * Dagger factory that creates a new BillingApiImpl on each get() from an application Context and a
 * coroutine scope held in instance factories.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BillingApiImpl_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final InstanceFactory ioScopeProvider;

  public BillingApiImpl_Factory(InstanceFactory appContextProvider,
      InstanceFactory ioScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public final Object get() {
    // The scope provider is untyped, so its value is cast to CoroutineScope here, and a value of
    // another type fails with ClassCastException.
    return new BillingApiImpl(appContextProvider.get(), (CoroutineScope) ioScopeProvider.get());
  }
}
