/*
 * Dagger factory for LoadLegacyTokenUseCase, built from a LegacyTokenRequestBuilder and an HTTP
 * client. create() stores the two providers, and each get() resolves them and builds a new use
 * case through newInstance().
 */
package com.meltarix.portal.authentication.login.legacy.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier metadata binds the OkHttpClient dependency to NoRedirectHttpClient, matching the
 * client used by the other legacy login use cases.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadLegacyTokenUseCase_Factory implements Factory<LoadLegacyTokenUseCase> {
  private final Provider<LegacyTokenRequestBuilder> requestBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoadLegacyTokenUseCase_Factory(Provider<LegacyTokenRequestBuilder> requestBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.requestBuilderProvider = requestBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoadLegacyTokenUseCase get() {
    // Unlike the other use-case factories here, the request builder comes before the client,
    // because that is the constructor's parameter order.
    return newInstance(requestBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static LoadLegacyTokenUseCase_Factory create(
      Provider<LegacyTokenRequestBuilder> requestBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LoadLegacyTokenUseCase_Factory(requestBuilderProvider, okHttpClientProvider);
  }

  // Takes the request builder first and the client second; swapping them will not compile, since
  // the types differ.
  public static LoadLegacyTokenUseCase newInstance(LegacyTokenRequestBuilder requestBuilder,
      OkHttpClient okHttpClient) {
    return new LoadLegacyTokenUseCase(requestBuilder, okHttpClient);
  }
}
