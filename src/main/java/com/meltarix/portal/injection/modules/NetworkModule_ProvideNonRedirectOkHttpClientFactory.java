/*
 * Derives a client from the injected OkHttpClient that does not follow redirects.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNonRedirectOkHttpClientFactory implements Factory {
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideNonRedirectOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // newBuilder keeps the base client's connection pool and settings and turns off only redirect
    // following, so 3xx responses reach the caller unfollowed.
    return clientProvider.get().newBuilder().followRedirects(false).build();
  }
}
