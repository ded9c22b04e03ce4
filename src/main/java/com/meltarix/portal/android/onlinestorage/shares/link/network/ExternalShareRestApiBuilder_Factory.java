/*
 * Dagger factory that creates an ExternalShareRestApiBuilder on each get call. It asks both
 * providers for their current Context and OkHttpClient at that moment, so whether these are shared
 * depends on those providers.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ExternalShareRestApiBuilder_Factory implements Factory<ExternalShareRestApiBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public ExternalShareRestApiBuilder_Factory(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalShareRestApiBuilder get() {
    return new ExternalShareRestApiBuilder(contextProvider.get(), okHttpClientProvider.get());
  }
}
