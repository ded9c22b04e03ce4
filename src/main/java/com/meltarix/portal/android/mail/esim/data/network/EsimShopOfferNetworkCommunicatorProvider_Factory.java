/*
 * Builds an EsimShopOfferNetworkCommunicatorProvider from a NetworkCommunicatorProvider, an
 * OkHttpClient and the application Context, each drawn from its own injected provider. It
 * implements the raw Factory type, so callers receive Object and must cast, as
 * EsimShopOfferCommunicator_Factory does.
 */
package com.meltarix.portal.android.mail.esim.data.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class EsimShopOfferNetworkCommunicatorProvider_Factory implements Factory {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public EsimShopOfferNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public final Object get() {
    // The dependencies are fetched in field order but passed to the constructor with the context
    // first, so the call order differs from the fetch order.
    NetworkCommunicatorProvider provider = networkCommunicatorProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Context applicationContext = applicationContextProvider.get();
    return new EsimShopOfferNetworkCommunicatorProvider(applicationContext, provider, okHttpClient);
  }
}
