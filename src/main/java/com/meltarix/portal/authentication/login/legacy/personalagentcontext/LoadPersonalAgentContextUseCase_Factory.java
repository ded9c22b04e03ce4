/*
 * Dagger factory for LoadPersonalAgentContextUseCase, which is built from an HTTP client, a
 * request builder and a response parser. create() stores the three providers, and each get() reads
 * all of them and passes the results to newInstance(), which calls the constructor. The class
 * holds no state beyond the providers.
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier metadata ties the OkHttpClient dependency to the NoRedirectHttpClient binding, so
 * the client must come from that qualified binding and not from an unqualified OkHttpClient.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadPersonalAgentContextUseCase_Factory implements Factory<LoadPersonalAgentContextUseCase> {
  // Supplies the qualified client described above; it is read once per get() call.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PersonalAgentContextRequestBuilder> requestBuilderProvider;

  private final Provider<PersonalAgentContextResponseParser> responseParserProvider;

  public LoadPersonalAgentContextUseCase_Factory(Provider<OkHttpClient> clientProvider,
      Provider<PersonalAgentContextRequestBuilder> requestBuilderProvider,
      Provider<PersonalAgentContextResponseParser> responseParserProvider) {
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public LoadPersonalAgentContextUseCase get() {
    // Gets the client, request builder and parser in that order and passes them to the
    // constructor, so each call yields a new use case whose parts are whatever the providers
    // return at that moment.
    return newInstance(clientProvider.get(), requestBuilderProvider.get(), responseParserProvider.get());
  }

  public static LoadPersonalAgentContextUseCase_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<PersonalAgentContextRequestBuilder> requestBuilderProvider,
      Provider<PersonalAgentContextResponseParser> responseParserProvider) {
    return new LoadPersonalAgentContextUseCase_Factory(clientProvider, requestBuilderProvider, responseParserProvider);
  }

  // Constructor parameter order is client, request builder, response parser; callers passing
  // values directly must keep this order.
  public static LoadPersonalAgentContextUseCase newInstance(OkHttpClient client,
      PersonalAgentContextRequestBuilder requestBuilder,
      PersonalAgentContextResponseParser responseParser) {
    return new LoadPersonalAgentContextUseCase(client, requestBuilder, responseParser);
  }
}
