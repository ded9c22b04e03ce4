/*
 * Binds the ReloginUseCase interface for Dagger. On each get(), the factory takes a
 * ReloginUseCaseImpl from its provider and passes it to the module's provideReloginUseCase, then
 * checks the result for null. The binding is tagged with AuthenticationScope, but the factory
 * keeps no instance between calls.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideReloginUseCaseFactory implements Factory<ReloginUseCase> {
  private final AuthenticationInjectionModule module;

  /**
   * The concrete implementation is resolved anew on every get(), before the module is called.
   */
  private final Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider;

  public AuthenticationInjectionModule_ProvideReloginUseCaseFactory(
      AuthenticationInjectionModule module, Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider) {
    this.module = module;
    this.reloginUseCaseImplProvider = reloginUseCaseImplProvider;
  }

  @Override
  public ReloginUseCase get() {
    // Delegates to the static helper so the component can share one code path, whether or not it
    // uses a factory instance.
    return provideReloginUseCase(module, reloginUseCaseImplProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideReloginUseCaseFactory create(
      AuthenticationInjectionModule module, Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider) {
    return new AuthenticationInjectionModule_ProvideReloginUseCaseFactory(module, reloginUseCaseImplProvider);
  }

  public static ReloginUseCase provideReloginUseCase(AuthenticationInjectionModule module,
      ReloginUseCaseImpl reloginUseCaseImpl) {
    // A null return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideReloginUseCase(reloginUseCaseImpl));
  }
}
