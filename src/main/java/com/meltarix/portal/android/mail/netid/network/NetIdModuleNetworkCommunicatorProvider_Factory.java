/*
 * Assembles a new NetIdModuleNetworkCommunicatorProvider on each get call from three injected
 * dependencies: the shared authentication NetworkCommunicatorProvider, an OkHttpClient and the
 * application Context. All three are resolved first and then passed to the constructor together.
 */
package com.meltarix.portal.android.mail.netid.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetIdModuleNetworkCommunicatorProvider_Factory implements Factory<NetIdModuleNetworkCommunicatorProvider> {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public NetIdModuleNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetIdModuleNetworkCommunicatorProvider get() {
    // The dependencies are resolved in field order: communicator provider, then client, then
    // context. If any of them fails to resolve, nothing is constructed.
    NetworkCommunicatorProvider communicatorProvider = networkCommunicatorProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Context applicationContext = applicationContextProvider.get();
    // The constructor takes the context first and the communicator provider before the client.
    // This order differs from the fields. All three types are distinct, so a swapped argument
    // fails to compile.
    return new NetIdModuleNetworkCommunicatorProvider(
        applicationContext,
        communicatorProvider,
        okHttpClient);
  }
}
