/*
 * Binds the LegacyReloginUseCase interface for Dagger. On each get(), the factory takes a
 * LegacyReloginUseCaseImpl from its provider and passes it to the module's
 * provideLegacyReloginUseCase, which returns the object that serves the interface. The result is
 * checked for null. The binding is tagged with AuthenticationScope, but the factory itself builds
 * anew on every call.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory implements Factory<LegacyReloginUseCase> {
  private final AuthenticationInjectionModule module;

  /**
   * Supplies the concrete implementation that the module maps onto the interface. It is resolved
   * once per get().
   */
  private final Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider) {
    this.module = module;
    this.legacyReloginUseCaseProvider = legacyReloginUseCaseProvider;
  }

  @Override
  public LegacyReloginUseCase get() {
    // The implementation is requested before the module is called, so a failure in building it
    // surfaces here, before any module code runs.
    return provideLegacyReloginUseCase(module, legacyReloginUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(module, legacyReloginUseCaseProvider);
  }

  public static LegacyReloginUseCase provideLegacyReloginUseCase(AuthenticationInjectionModule module,
      LegacyReloginUseCaseImpl legacyReloginUseCase) {
    // A null return from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyReloginUseCase(legacyReloginUseCase));
  }
}
