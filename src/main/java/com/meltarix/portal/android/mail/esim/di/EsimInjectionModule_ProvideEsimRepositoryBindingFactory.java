/*
 * Assembles the ESimRepositoryImpl binding from four injected providers plus the account manager
 * and remote configs repository held on EsimInjectionModule. Each get call builds a new
 * repository, after resolving the EuiccManagerWrapper, BrandHelperWrapper, shop offer communicator
 * and pay-mail-customer function from their providers.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.esim.ESimRepositoryImpl;
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class EsimInjectionModule_ProvideEsimRepositoryBindingFactory implements Factory {
  public final EsimInjectionModule module;

  public final Provider<EuiccManagerWrapper> euiccManagerWrapperProvider;

  public final Provider<BrandHelperWrapper> brandHelperWrapperProvider;

  public final Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;

  /**
   * Holds a function rather than a Boolean, so the customer check is evaluated when the repository
   * runs it, not when the repository is built.
   */
  public final Provider<Function0<Boolean>> isPayMailCustomerProvider;

  public EsimInjectionModule_ProvideEsimRepositoryBindingFactory(EsimInjectionModule module,
      Provider<EuiccManagerWrapper> euiccManagerWrapperProvider,
      Provider<BrandHelperWrapper> brandHelperWrapperProvider,
      Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider,
      Provider<Function0<Boolean>> isPayMailCustomerProvider) {
    this.module = module;
    this.euiccManagerWrapperProvider = euiccManagerWrapperProvider;
    this.brandHelperWrapperProvider = brandHelperWrapperProvider;
    this.esimShopOfferCommunicatorProvider = esimShopOfferCommunicatorProvider;
    this.isPayMailCustomerProvider = isPayMailCustomerProvider;
  }

  @Override
  public final Object get() {
    EuiccManagerWrapper euiccManagerWrapper = euiccManagerWrapperProvider.get();
    BrandHelperWrapper brandHelperWrapper = brandHelperWrapperProvider.get();
    EsimShopOfferCommunicator esimShopOfferCommunicator = esimShopOfferCommunicatorProvider.get();
    Function0<Boolean> isPayMailCustomer = isPayMailCustomerProvider.get();
    // The lambda calls isPayMailCustomer.invoke() each time it runs, so the repository sees the
    // function's current answer; the module's fields are read directly rather than through
    // providers.
    return new ESimRepositoryImpl(euiccManagerWrapper, brandHelperWrapper, module.accountManager,
        esimShopOfferCommunicator, module.remoteConfigsRepository, () -> isPayMailCustomer.invoke());
  }
}
