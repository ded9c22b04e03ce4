/*
 * Creates an AccountOttProvider from an Android context, an OkHttp client and a background
 * coroutine dispatcher. All three providers are resolved in each get() call, so every call yields
 * a new instance wired to whatever those providers return at that moment.
 */
package com.meltarix.portal.account.ottjump;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class AccountOttProvider_Factory implements Factory<AccountOttProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountOttProvider get() {
    // Arguments are resolved left to right in constructor order: context, HTTP client, dispatcher.
    return new AccountOttProvider(contextProvider.get(), okHttpClientProvider.get(), backgroundDispatcherProvider.get());
  }
}
