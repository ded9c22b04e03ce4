/*
 * Dagger factory that wraps a Context provider and builds a new BillingClientProvider from it each
 * time get() is called, without caching the result.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BillingClientProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public BillingClientProvider_Factory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new BillingClientProvider(contextProvider.get());
  }
}
