/*
 * Builds a TrustedDomainUriProvider from an account manager and a network communicator provider.
 * Both come from factories of the EMIG domains injection module, and the fields hold those
 * concrete factory types rather than generic Provider fields.
 */
package com.meltarix.portal.android.mail.emig.network;

import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideAccountManagerFactory;
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory;

import dagger.internal.Factory;

public final class TrustedDomainUriProvider_Factory implements Factory<TrustedDomainUriProvider> {
  public final EmigDomainsInjectionModule_ProvideAccountManagerFactory accountManagerProvider;

  public final EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory networkCommunicatorProvider;

  public TrustedDomainUriProvider_Factory(
      EmigDomainsInjectionModule_ProvideAccountManagerFactory accountManagerProvider,
      EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory networkCommunicatorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
  }

  @Override
  public final TrustedDomainUriProvider get() {
    // A new instance is created on each call, with the account manager passed first and the
    // network communicator provider second.
    return new TrustedDomainUriProvider(accountManagerProvider.get(), networkCommunicatorProvider.get());
  }
}
