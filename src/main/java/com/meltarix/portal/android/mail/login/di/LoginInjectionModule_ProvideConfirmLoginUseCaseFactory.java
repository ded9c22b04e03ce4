/*
 * Supplies a LoginWithCodeGrantUseCase by calling LoginInjectionModule.provideConfirmLoginUseCase.
 * The bound type and the module method name differ, so look for the method under
 * provideConfirmLoginUseCase when changing this binding.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get() returns whatever the module produces at that moment, with
 * no caching in this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideConfirmLoginUseCaseFactory implements Factory<LoginWithCodeGrantUseCase> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideConfirmLoginUseCaseFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginWithCodeGrantUseCase get() {
    return provideConfirmLoginUseCase(module);
  }

  public static LoginInjectionModule_ProvideConfirmLoginUseCaseFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideConfirmLoginUseCaseFactory(module);
  }

  public static LoginWithCodeGrantUseCase provideConfirmLoginUseCase(LoginInjectionModule instance) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmLoginUseCase());
  }
}
