package com.meltarix.portal.injection.modules;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttpClient from the base client, with every interceptor of the set added
 * after the base client's own. The new client shares the base client's pool and dispatcher.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  private NetworkModule_ProvideOkHttpClientFactory(Provider<OkHttpClient> baseClientProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.baseClientProvider = baseClientProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient.Builder builder = baseClientProvider.get().newBuilder();
    for (Interceptor interceptor : interceptorsProvider.get()) {
      builder.addInterceptor(interceptor);
    }
    return builder.build();
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(baseClientProvider, interceptorsProvider);
  }
}
