/*
 * Dagger factory that builds a new PremiumPortImpl on each get() call from five providers: app
 * context, account manager, IAP entry-point data creator, upsell feature and an IO coroutine
 * dispatcher. Four are resolved eagerly on every call. The account manager is handed over as a
 * Lazy, so it is fetched only when first used.
 */
package com.meltarix.portal.welcometour.premium;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PremiumPortImpl_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final Provider<AccountManager> accountManagerLazyProvider;

  public final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Two parameters are typed as concrete generated factories and three as raw Providers. The raw
   * ones go into generic fields unchecked, so their element type is only tested when get() passes
   * the results to the constructor.
   */
  public PremiumPortImpl_Factory(
      Provider appContextProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerLazyProvider,
      IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider,
      Provider upsellFeatureProvider,
      Provider ioDispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.accountManagerLazyProvider = accountManagerLazyProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the eager providers are queried in field order.
    // The Lazy defers the account manager lookup and caches its result for this instance only.
    return new PremiumPortImpl(
        appContextProvider.get(),
        DoubleCheck.lazy(accountManagerLazyProvider),
        iapEntryPointDataCreatorProvider.get(),
        upsellFeatureProvider.get(),
        ioDispatcherProvider.get());
  }
}
