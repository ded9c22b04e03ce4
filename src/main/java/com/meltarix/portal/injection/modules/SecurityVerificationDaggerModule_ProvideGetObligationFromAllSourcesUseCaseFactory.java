/*
 * Provides GetObligationFromAllSourcesUseCase for injection. The use case is not built by this
 * factory; it comes from the component returned by SecurityVerificationModule.getComponent(), and
 * every get asks that component again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModule;
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromAllSourcesUseCase;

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
    "rawtypes"
})
public final class SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory implements Factory<GetObligationFromAllSourcesUseCase> {
  // Held from create and passed through get to the static provide method.
  private final SecurityVerificationDaggerModule module;

  private SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetObligationFromAllSourcesUseCase get() {
    return provideGetObligationFromAllSourcesUseCase(module);
  }

  public static SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory(module);
  }

  // The result depends on what getComponent returns at call time. A null use case makes
  // checkNotNullFromProvides throw a NullPointerException.
  public static GetObligationFromAllSourcesUseCase provideGetObligationFromAllSourcesUseCase(
      SecurityVerificationDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(SecurityVerificationModule.getComponent().provideGetObligationFromAllSourcesUseCase());
  }
}
