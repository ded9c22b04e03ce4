/*
 * Binds LoginWithCodeGrantUseCase for Dagger. On each get(), the factory takes a
 * PerformLoginUseCaseImpl from its provider and passes it to the module's
 * provideLoginWithCodeGrantUseCase. The module decides what object serves the interface, and a
 * null result is rejected. The binding carries AuthenticationScope, while this factory keeps no
 * instance of its own.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.PerformLoginUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory implements Factory<LoginWithCodeGrantUseCase> {
  private final AuthenticationInjectionModule module;

  /**
   * Although it is named after the code-grant use case, this provider yields
   * PerformLoginUseCaseImpl, the type the module method takes as input.
   */
  private final Provider<PerformLoginUseCaseImpl> loginWithCodeGrantUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<PerformLoginUseCaseImpl> loginWithCodeGrantUseCaseProvider) {
    this.module = module;
    this.loginWithCodeGrantUseCaseProvider = loginWithCodeGrantUseCaseProvider;
  }

  @Override
  public LoginWithCodeGrantUseCase get() {
    // Each call pulls a new value from the provider, so a shared instance exists only if that
    // binding is itself scoped.
    return provideLoginWithCodeGrantUseCase(module, loginWithCodeGrantUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<PerformLoginUseCaseImpl> loginWithCodeGrantUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(module, loginWithCodeGrantUseCaseProvider);
  }

  public static LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase(
      AuthenticationInjectionModule module,
      PerformLoginUseCaseImpl loginWithCodeGrantUseCase) {
    // Throws a NullPointerException if the module returns null for the interface.
    return Preconditions.checkNotNullFromProvides(module.provideLoginWithCodeGrantUseCase(loginWithCodeGrantUseCase));
  }
}
