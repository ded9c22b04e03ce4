/*
 * Assembles an AuthorizationCodeGrantHandlerImpl on every get call from three parts. The first is
 * an OAuth2AuthenticatorFactory obtained from its own factory, the second is the shared
 * CodeVerifierUtil singleton, and the third is a freshly created RedirectUri.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.RedirectUri;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory implements Factory {
  public final OAuth2AuthenticatorFactory_Factory oAuth2AuthenticatorFactoryProvider;

  public AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(
      AuthenticationInjectionModule module,
      OAuth2AuthenticatorFactory_Factory oAuth2AuthenticatorFactoryProvider) {
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
  }

  @Override
  public Object get() {
    // The cast is needed because the delegate factory's get returns Object; a different type
    // throws ClassCastException.
    OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory = (OAuth2AuthenticatorFactory) oAuth2AuthenticatorFactoryProvider.get();
    // INSTANCE is a single shared object, so all handlers built here use the same CodeVerifierUtil
    // while each gets its own RedirectUri.
    CodeVerifierUtil codeVerifierUtil = CodeVerifierUtil.INSTANCE;
    return new AuthorizationCodeGrantHandlerImpl(oAuth2AuthenticatorFactory, codeVerifierUtil, new RedirectUri());
  }
}
