/*
 * Builds a DomainFetcher for Dagger on each get call, pulling a TrustedDomainUriProvider and an
 * OkHttpClient from the two injected providers.
 */
package com.meltarix.portal.android.mail.emig.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DomainFetcher_Factory implements Factory<DomainFetcher> {
  public final Provider<TrustedDomainUriProvider> trustedDomainUriProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public DomainFetcher_Factory(Provider<TrustedDomainUriProvider> trustedDomainUriProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.trustedDomainUriProvider = trustedDomainUriProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final DomainFetcher get() {
    // Both providers are resolved on every call and this factory keeps no instance, so any reuse
    // depends on how those providers are scoped.
    return new DomainFetcher(trustedDomainUriProvider.get(), okHttpClientProvider.get());
  }
}
