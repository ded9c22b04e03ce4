/*
 * Assembles an OAuth2LoginController from five dependencies whenever get() is called. The
 * authorization code grant handler is not built up front. It is wrapped in a Lazy, so the
 * controller decides when, if ever, to create it. The authenticator factory, the encrypt helper
 * and the refresh-token deletion use case come from concrete factory types that produce a value on
 * each call. The module adapter comes from an ordinary Provider.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule_ProvideEncryptHelperFactory;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OAuth2LoginController_Factory implements Factory<OAuth2LoginController> {
  public final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  public final OAuth2AuthenticatorFactory_Factory oAuth2AuthenticatorFactoryProvider;

  public final AuthenticationInjectionModule_ProvideEncryptHelperFactory encryptHelperProvider;

  public final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  /**
   * Refers to DeleteOAuthRefreshTokenUseCase_Factory directly, so each controller gets its own new
   * use case.
   */
  public final DeleteOAuthRefreshTokenUseCase_Factory deleteOAuthRefreshTokenUseCaseProvider;

  public OAuth2LoginController_Factory(
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      OAuth2AuthenticatorFactory_Factory oAuth2AuthenticatorFactoryProvider,
      AuthenticationInjectionModule_ProvideEncryptHelperFactory encryptHelperProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      DeleteOAuthRefreshTokenUseCase_Factory deleteOAuthRefreshTokenUseCaseProvider) {
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.encryptHelperProvider = encryptHelperProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.deleteOAuthRefreshTokenUseCaseProvider = deleteOAuthRefreshTokenUseCaseProvider;
  }

  @Override
  public OAuth2LoginController get() {
    // DoubleCheck.lazy builds the handler on the first Lazy.get() and returns that same instance
    // afterwards, so one controller never builds a second handler. All other arguments are
    // resolved immediately.
    return new OAuth2LoginController(
        DoubleCheck.lazy(authorizationCodeGrantHandlerProvider),
        oAuth2AuthenticatorFactoryProvider.get(),
        (EncryptHelper) encryptHelperProvider.get(),
        authenticationModuleAdapterProvider.get(),
        deleteOAuthRefreshTokenUseCaseProvider.get());
  }
}
