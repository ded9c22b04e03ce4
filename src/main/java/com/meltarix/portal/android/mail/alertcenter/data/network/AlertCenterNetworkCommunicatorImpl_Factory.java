/*
 * Creates an AlertCenterNetworkCommunicatorImpl from a NetworkCommunicator, an OkHttpClient and an
 * application Context, each drawn from its own provider. create() or the constructor captures the
 * providers. get() resolves all three and passes them to newInstance, which reorders them for the
 * constructor.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network;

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
public final class AlertCenterNetworkCommunicatorImpl_Factory implements Factory<AlertCenterNetworkCommunicatorImpl> {
  private final Provider<NetworkCommunicator> networkCommunicatorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public AlertCenterNetworkCommunicatorImpl_Factory(
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AlertCenterNetworkCommunicatorImpl get() {
    // All three providers are queried on every call and a new communicator is built each time;
    // nothing is cached at this level.
    return newInstance(networkCommunicatorProvider.get(), okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static AlertCenterNetworkCommunicatorImpl_Factory create(
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new AlertCenterNetworkCommunicatorImpl_Factory(networkCommunicatorProvider, okHttpClientProvider, applicationContextProvider);
  }

  public static AlertCenterNetworkCommunicatorImpl newInstance(
      NetworkCommunicator networkCommunicator, OkHttpClient okHttpClient,
      Context applicationContext) {
    // The constructor takes the context first, unlike newInstance's parameter order, so a change
    // to either signature must keep this mapping aligned.
    return new AlertCenterNetworkCommunicatorImpl(applicationContext, networkCommunicator, okHttpClient);
  }
}
