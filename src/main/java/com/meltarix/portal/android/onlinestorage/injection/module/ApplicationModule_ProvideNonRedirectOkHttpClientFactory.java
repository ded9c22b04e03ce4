/*
 * Dagger factory that derives a client from the injected OkHttpClient, with redirect following
 * turned off.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideNonRedirectOkHttpClientFactory implements Factory {
  public final Provider<OkHttpClient> clientProvider;

  public ApplicationModule_ProvideNonRedirectOkHttpClientFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // newBuilder() carries over the base client's settings and shares its connection pool, so only
    // the redirect setting differs.
    OkHttpClient.Builder builder = clientProvider.get().newBuilder();
    builder.followRedirects(false);
    return builder.build();
  }
}
