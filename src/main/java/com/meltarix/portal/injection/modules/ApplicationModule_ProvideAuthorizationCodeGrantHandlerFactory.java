/*
 * Dagger factory for AuthorizationCodeGrantHandler that needs no injected inputs. get() delegates
 * to a static method, which fetches the handler from the authentication component that
 * AuthenticationModule returns statically.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    // This factory keeps no instance, so every call goes back to the authentication component, and
    // that component decides whether the same handler comes back.
    return provideAuthorizationCodeGrantHandler(module);
  }

  public static ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(module);
  }

  public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(
      ApplicationModule instance) {
    // If the component returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.getAuthenticationComponent().provideAuthorizationCodeGrantHandler());
  }
}
