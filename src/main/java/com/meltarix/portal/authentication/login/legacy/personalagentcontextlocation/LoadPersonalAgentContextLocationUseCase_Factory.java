/*
 * Dagger factory for LoadPersonalAgentContextLocationUseCase, built from an HTTP client and a
 * PersonalAgentContextLocationRequestBuilder. create() stores both providers, and each get()
 * resolves them and passes the results to the constructor through newInstance().
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier metadata states that the OkHttpClient comes from the NoRedirectHttpClient binding,
 * the same qualified client used by the other use-case factories here.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadPersonalAgentContextLocationUseCase_Factory implements Factory<LoadPersonalAgentContextLocationUseCase> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PersonalAgentContextLocationRequestBuilder> requestBuilderProvider;

  public LoadPersonalAgentContextLocationUseCase_Factory(Provider<OkHttpClient> clientProvider,
      Provider<PersonalAgentContextLocationRequestBuilder> requestBuilderProvider) {
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
  }

  @Override
  public LoadPersonalAgentContextLocationUseCase get() {
    // Resolves the client first and the request builder second, then constructs a new use case;
    // nothing is cached between calls.
    return newInstance(clientProvider.get(), requestBuilderProvider.get());
  }

  public static LoadPersonalAgentContextLocationUseCase_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<PersonalAgentContextLocationRequestBuilder> requestBuilderProvider) {
    return new LoadPersonalAgentContextLocationUseCase_Factory(clientProvider, requestBuilderProvider);
  }

  // Takes the client before the request builder; pass values in this order when constructing
  // directly.
  public static LoadPersonalAgentContextLocationUseCase newInstance(OkHttpClient client,
      PersonalAgentContextLocationRequestBuilder requestBuilder) {
    return new LoadPersonalAgentContextLocationUseCase(client, requestBuilder);
  }
}
