/*
 * Builds EsimShopOfferNetworkCommunicatorImpl from three injected dependencies: a
 * NetworkCommunicator, an OkHttpClient and an application Context. get() resolves all three
 * providers and passes them to newInstance, which reorders them for the constructor. The class
 * holds only the three providers and keeps no built instance, so each get() yields a new
 * communicator.
 */
package com.meltarix.portal.android.mail.esim.data.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimShopOfferNetworkCommunicatorImpl_Factory implements Factory<EsimShopOfferNetworkCommunicatorImpl> {
  private final Provider<NetworkCommunicator> networkCommunicatorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public EsimShopOfferNetworkCommunicatorImpl_Factory(
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public EsimShopOfferNetworkCommunicatorImpl get() {
    // Providers are resolved left to right: network communicator, then HTTP client, then context.
    // If one throws, the later ones are not asked and nothing is built.
    return newInstance(networkCommunicatorProvider.get(), okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static EsimShopOfferNetworkCommunicatorImpl_Factory create(
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new EsimShopOfferNetworkCommunicatorImpl_Factory(networkCommunicatorProvider, okHttpClientProvider, applicationContextProvider);
  }

  public static EsimShopOfferNetworkCommunicatorImpl newInstance(
      NetworkCommunicator networkCommunicator, OkHttpClient okHttpClient,
      Context applicationContext) {
    // The constructor takes the context first, unlike this method's parameter list, so a change to
    // either signature must keep each argument matched to the constructor parameter of the same
    // type.
    return new EsimShopOfferNetworkCommunicatorImpl(applicationContext, networkCommunicator, okHttpClient);
  }
}
