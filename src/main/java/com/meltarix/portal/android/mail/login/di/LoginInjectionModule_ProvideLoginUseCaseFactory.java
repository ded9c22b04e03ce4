/*
 * Supplies the LoginUseCase by delegating to LoginInjectionModule.provideLoginUseCase, which takes
 * no arguments, and null-checks the value.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.authentication.login.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get() makes a fresh call into the module. Whether the same
 * LoginUseCase comes back depends on the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideLoginUseCaseFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module);
  }

  public static LoginInjectionModule_ProvideLoginUseCaseFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideLoginUseCaseFactory(module);
  }

  public static LoginUseCase provideLoginUseCase(LoginInjectionModule instance) {
    // A null use case from the module raises a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase());
  }
}
