/*
 * Dagger factory that builds a new InAppPurchaseApi on every get() call from three injected
 * providers plus an entry point version provider. The providers are stored at construction and
 * only read later, so each get() pulls fresh values from them in a fixed order: billing, database,
 * then facade repository.
 */
package com.meltarix.portal.android.inapppurchase.api;

import com.meltarix.portal.android.inapppurchase.billing.BillingApi;
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider;
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppPurchaseApi_Factory implements Factory {
  public final Provider<BillingApi> billingApiProvider;

  public final Provider<ProductsDatabase> databaseProvider;

  public final Provider<IAPFacadeRepository> facadeRepositoryProvider;

  public InAppPurchaseApi_Factory(Provider billingApiProvider,
      Provider databaseProvider,
      Provider facadeRepositoryProvider) {
    this.billingApiProvider = billingApiProvider;
    this.databaseProvider = databaseProvider;
    this.facadeRepositoryProvider = facadeRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The entry point version provider is not a constructor argument; it comes from the statically
    // held EntryPointVersionProvider_Factory, so it cannot be replaced through this factory's
    // constructor.
    return new InAppPurchaseApi(billingApiProvider.get(), databaseProvider.get(), facadeRepositoryProvider.get(), (EntryPointVersionProvider) EntryPointVersionProvider_Factory.InstanceHolder.INSTANCE.get());
  }
}
