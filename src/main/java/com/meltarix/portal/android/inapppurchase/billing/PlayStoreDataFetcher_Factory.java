/*
 * Dagger factory that builds a new PlayStoreDataFetcher on each get() from whatever
 * BillingClientProvider its injected provider returns.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayStoreDataFetcher_Factory implements Factory {
  public final Provider<BillingClientProvider> billingClientProvider;

  public PlayStoreDataFetcher_Factory(Provider<BillingClientProvider> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public final Object get() {
    return new PlayStoreDataFetcher(billingClientProvider.get());
  }
}
