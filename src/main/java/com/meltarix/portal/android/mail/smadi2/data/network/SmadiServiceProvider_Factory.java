/*
 * Builds a new SmadiServiceProvider on each get() from the application Context and an
 * OkHttpClient, both taken from their providers at call time.
 */
package com.meltarix.portal.android.mail.smadi2.data.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SmadiServiceProvider_Factory implements Factory<SmadiServiceProvider> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public SmadiServiceProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Context comes first and the client second, matching the constructor's parameter order.
   */
  @Override
  public SmadiServiceProvider get() {
    return new SmadiServiceProvider(applicationContextProvider.get(), okHttpClientProvider.get());
  }
}
