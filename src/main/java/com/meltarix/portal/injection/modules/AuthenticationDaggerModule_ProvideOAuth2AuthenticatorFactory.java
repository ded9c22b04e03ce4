/*
 * Supplies an OAuth2LoginController by delegating to the AuthenticationDaggerModule's
 * provideOAuth2Authenticator method. That method takes no arguments, so the factory depends on
 * nothing but the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory implements Factory<OAuth2LoginController> {
  private final AuthenticationDaggerModule module;

  public AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory(
      AuthenticationDaggerModule module) {
    this.module = module;
  }

  @Override
  public OAuth2LoginController get() {
    return provideOAuth2Authenticator(module);
  }

  public static AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory create(
      AuthenticationDaggerModule module) {
    return new AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory(module);
  }

  public static OAuth2LoginController provideOAuth2Authenticator(
      AuthenticationDaggerModule instance) {
    // No scope is recorded and nothing is cached here, so every get() calls the module method
    // again. Whether that yields a new controller each time is up to the module. A null result
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuth2Authenticator());
  }
}
