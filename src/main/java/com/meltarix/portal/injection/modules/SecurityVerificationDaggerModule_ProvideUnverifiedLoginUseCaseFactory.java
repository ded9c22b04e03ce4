/*
 * Dagger factory for the unverified-login use case. It stores the module but builds nothing. Each
 * get() goes through the static method, which fetches the use case from the security verification
 * component, so this factory never caches a result. Whether two calls return the same use case
 * depends on that component.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModule;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the unverified-login use case from the security verification component on each call.
 */
public final class SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory implements Factory<UnverifiedLoginUseCase> {
  private final SecurityVerificationDaggerModule module;

  private SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public UnverifiedLoginUseCase get() {
    return provideUnverifiedLoginUseCase(module);
  }

  public static SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(module);
  }

  // A null result throws NullPointerException.
  public static UnverifiedLoginUseCase provideUnverifiedLoginUseCase(
      SecurityVerificationDaggerModule module) {
    // getComponent() is a static lookup on SecurityVerificationModule, made on every call rather
    // than once when the factory is built. Dagger's precondition returns a non-null result as is.
    return Preconditions.checkNotNullFromProvides(SecurityVerificationModule.getComponent().provideUnverifiedLoginUseCase());
  }
}
