/*
 * Creates AlertCenterNetworkCommunicatorProvider objects from three injected providers: a
 * NetworkCommunicatorProvider, an OkHttpClient and the application Context. Nothing is cached, so
 * each get() pulls a value from all three providers and builds a new instance around them.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AlertCenterNetworkCommunicatorProvider_Factory
    implements Factory<AlertCenterNetworkCommunicatorProvider> {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  /**
   * The constructor takes its arguments in the order network, client, context, while the built
   * object takes context, network, client. The mapping is done in get(), so reordering parameters
   * here must not be mirrored blindly there.
   */
  public AlertCenterNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AlertCenterNetworkCommunicatorProvider_Factory create(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new AlertCenterNetworkCommunicatorProvider_Factory(networkCommunicatorProvider,
        okHttpClientProvider, applicationContextProvider);
  }

  @Override
  public AlertCenterNetworkCommunicatorProvider get() {
    // The network provider is resolved first, before the context and client providers. That order
    // only matters if one of those providers has side effects.
    NetworkCommunicatorProvider provider = networkCommunicatorProvider.get();
    return new AlertCenterNetworkCommunicatorProvider(applicationContextProvider.get(), provider, okHttpClientProvider.get());
  }
}
