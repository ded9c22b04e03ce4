/*
 * Creates a BillingAdFreeStateProvider on each get(), handing it the PayMailManager fetched from
 * the provider during that call; nothing is cached here.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingAdFreeStateProvider_Factory implements Factory {
  public final Provider<PayMailManager> payMailManagerProvider;

  public BillingAdFreeStateProvider_Factory(Provider<PayMailManager> payMailManagerProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public final Object get() {
    return new BillingAdFreeStateProvider(payMailManagerProvider.get());
  }
}
