/*
 * Builds DeleteOAuthRefreshTokenUseCase instances on demand from four dependency sources: an
 * OAuth2 client factory factory, an HTTP client, the system account manager and the encrypt
 * helper. Each call to get() asks every source for its value at that moment and passes the values
 * to a new use case, so no instance is cached here. OAuth2LoginController_Factory holds this
 * factory directly and so receives a fresh use case per request.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule_ProvideEncryptHelperFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DeleteOAuthRefreshTokenUseCase_Factory implements Factory<DeleteOAuthRefreshTokenUseCase> {
  public final Provider<JsonOAuth2ClientFactoryFactory> jsonOAuth2ClientFactoryFactoryProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<SystemAccountManager> systemAccountManagerProvider;

  /**
   * Held as the concrete module factory type rather than a Provider, so its result is cast to
   * EncryptHelper in get().
   */
  public final AuthenticationInjectionModule_ProvideEncryptHelperFactory encryptHelperProvider;

  public DeleteOAuthRefreshTokenUseCase_Factory(
      Provider<JsonOAuth2ClientFactoryFactory> jsonOAuth2ClientFactoryFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemAccountManager> systemAccountManagerProvider,
      AuthenticationInjectionModule_ProvideEncryptHelperFactory encryptHelperProvider) {
    this.jsonOAuth2ClientFactoryFactoryProvider = jsonOAuth2ClientFactoryFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.systemAccountManagerProvider = systemAccountManagerProvider;
    this.encryptHelperProvider = encryptHelperProvider;
  }

  @Override
  public DeleteOAuthRefreshTokenUseCase get() {
    // Argument order must match the use case constructor's parameter order.
    return new DeleteOAuthRefreshTokenUseCase(
        jsonOAuth2ClientFactoryFactoryProvider.get(),
        okHttpClientProvider.get(),
        systemAccountManagerProvider.get(),
        (EncryptHelper) encryptHelperProvider.get());
  }
}
