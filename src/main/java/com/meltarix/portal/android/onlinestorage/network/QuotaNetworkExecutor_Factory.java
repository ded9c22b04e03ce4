/*
 * Builds QuotaNetworkExecutor for Dagger from three providers: the Context, the OkHttpClient and
 * the SessionController. The instance method get and the static newInstance both pass these values
 * to the executor's constructor, and create wraps the providers in a factory.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotaNetworkExecutor_Factory implements Factory<QuotaNetworkExecutor> {
  /**
   * The factory holds the providers, not values, so each value is fetched only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public QuotaNetworkExecutor_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public QuotaNetworkExecutor get() {
    // Each call asks all three providers again and builds a new executor; this factory caches
    // nothing.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static QuotaNetworkExecutor_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new QuotaNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  /**
   * Lets callers that already hold the values build the executor without providers.
   */
  public static QuotaNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new QuotaNetworkExecutor(context, okHttpClient, sessionController);
  }
}
