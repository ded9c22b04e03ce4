/*
 * Produces an OAuth2AuthenticatorFactory on each get() from an HTTP client, an OAuth2 client
 * factory factory and a debug registration URL provider. The HTTP client and the URL provider come
 * from concrete factory types rather than generic Providers, and each get() uses whatever those
 * factories return for that call.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class OAuth2AuthenticatorFactory_Factory implements Factory<OAuth2AuthenticatorFactory> {
  public final Provider<JsonOAuth2ClientFactoryFactory> jsonOAuth2ClientFactoryFactoryProvider;

  public final AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory okHttpClientProvider;

  public final DebugRegistrationUrlProvider_Factory debugRegistrationUrlProvider;

  /**
   * The constructor takes the HTTP client source first, which differs from the field declaration
   * order, so callers must pass arguments in this parameter order.
   */
  public OAuth2AuthenticatorFactory_Factory(
      AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory okHttpClientProvider,
      Provider<JsonOAuth2ClientFactoryFactory> jsonOAuth2ClientFactoryFactoryProvider,
      DebugRegistrationUrlProvider_Factory debugRegistrationUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonOAuth2ClientFactoryFactoryProvider = jsonOAuth2ClientFactoryFactoryProvider;
    this.debugRegistrationUrlProvider = debugRegistrationUrlProvider;
  }

  @Override
  public OAuth2AuthenticatorFactory get() {
    // The cast narrows the module factory's result to OkHttpClient and would throw
    // ClassCastException if a value of another type came back.
    return new OAuth2AuthenticatorFactory((OkHttpClient) okHttpClientProvider.get(), jsonOAuth2ClientFactoryFactoryProvider.get(), debugRegistrationUrlProvider.get());
  }
}
