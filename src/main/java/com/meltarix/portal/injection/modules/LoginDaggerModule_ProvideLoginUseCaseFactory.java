/*
 * Wraps LoginDaggerModule.provideLoginUseCase so the injector can obtain a PerformLoginUseCase
 * through the Factory interface. The static provideLoginUseCase checks that the module's result is
 * not null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.PerformLoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and without dependencies. Only the module is held, and each get() asks it for a
 * PerformLoginUseCase again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginDaggerModule_ProvideLoginUseCaseFactory implements Factory<PerformLoginUseCase> {
  private final LoginDaggerModule module;

  // The module is kept and used on every get(); a null module makes each get() fail.
  public LoginDaggerModule_ProvideLoginUseCaseFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public PerformLoginUseCase get() {
    return provideLoginUseCase(module);
  }

  // create only forwards to the constructor and adds no checks.
  public static LoginDaggerModule_ProvideLoginUseCaseFactory create(LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginUseCaseFactory(module);
  }

  // A null from the module becomes a NullPointerException here rather than reaching the caller.
  public static PerformLoginUseCase provideLoginUseCase(LoginDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase());
  }
}
