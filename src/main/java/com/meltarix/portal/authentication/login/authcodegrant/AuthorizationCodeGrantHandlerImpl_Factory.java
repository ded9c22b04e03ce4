/*
 * Assembles AuthorizationCodeGrantHandlerImpl objects for Dagger from three providers: an OAuth2
 * authenticator factory, a CodeVerifierUtil and a RedirectUri. Construction or create() only
 * stores the providers. Each get() resolves all three and forwards them to newInstance, which
 * calls the handler's constructor, giving a new handler per call.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationCodeGrantHandlerImpl_Factory implements Factory<AuthorizationCodeGrantHandlerImpl> {
  private final Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;

  // Supplies the third constructor argument. Whether the same RedirectUri comes back each time
  // depends on its binding, not on this class.
  private final Provider<RedirectUri> redirectUrlProvider;

  public AuthorizationCodeGrantHandlerImpl_Factory(
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider,
      Provider<RedirectUri> redirectUrlProvider) {
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
    this.redirectUrlProvider = redirectUrlProvider;
  }

  @Override
  public AuthorizationCodeGrantHandlerImpl get() {
    // Resolution follows field order (authenticator factory, verifier util, redirect URI), which
    // is also the constructor order.
    return newInstance(oAuth2AuthenticatorFactoryProvider.get(), codeVerifierUtilProvider.get(), redirectUrlProvider.get());
  }

  public static AuthorizationCodeGrantHandlerImpl_Factory create(
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider,
      Provider<RedirectUri> redirectUrlProvider) {
    return new AuthorizationCodeGrantHandlerImpl_Factory(oAuth2AuthenticatorFactoryProvider, codeVerifierUtilProvider, redirectUrlProvider);
  }

  public static AuthorizationCodeGrantHandlerImpl newInstance(
      OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory, CodeVerifierUtil codeVerifierUtil,
      RedirectUri redirectUrl) {
    // Bypasses the providers entirely, for callers that already hold all three dependencies.
    return new AuthorizationCodeGrantHandlerImpl(oAuth2AuthenticatorFactory, codeVerifierUtil, redirectUrl);
  }
}
