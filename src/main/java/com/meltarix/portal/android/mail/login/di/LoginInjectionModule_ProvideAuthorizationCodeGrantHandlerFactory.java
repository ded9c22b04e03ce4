/*
 * Adapts LoginInjectionModule.provideAuthorizationCodeGrantHandler into a Factory. Both get() and
 * the static provideAuthorizationCodeGrantHandler go through the same module call, and create()
 * builds a factory bound to one module object.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  /**
   * The module is held for the factory's whole lifetime, and every get() calls into this same
   * object.
   */
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    return provideAuthorizationCodeGrantHandler(module);
  }

  public static LoginInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory(module);
  }

  /**
   * Being static, this lets a caller that already holds the module get the handler without
   * building a factory. A null return from the module fails with a NullPointerException instead of
   * being passed on.
   */
  public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(
      LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationCodeGrantHandler());
  }
}
