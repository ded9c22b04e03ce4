/*
 * Supplies a GetObligationWithRetriesUseCase to Dagger by delegating to
 * SecurityVerificationInjectionModule.provideRequestObligationWithRetriesUseCase. The graph builds
 * this factory through create, passing the module and two providers. Each get call then pulls one
 * GetObligationFromRequestOrNotificationUseCase and one SecurityVerificationModuleAdapter and
 * passes them, in that order, to the static provide method. The factory keeps no cached result, so
 * every get reaches the module method again.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromRequestOrNotificationUseCase;
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationWithRetriesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory implements Factory<GetObligationWithRetriesUseCase> {
  /**
   * Module instance whose provide method builds the use case; it is held so that get can call it
   * without the graph passing it again.
   */
  private final SecurityVerificationInjectionModule module;

  private final Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationUseCaseProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory(
      SecurityVerificationInjectionModule module,
      Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationUseCaseProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.getObligationFromRequestOrNotificationUseCaseProvider = getObligationFromRequestOrNotificationUseCaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public GetObligationWithRetriesUseCase get() {
    // Both providers are resolved here, when a use case is requested, not in the constructor, so
    // their own dependencies are built only when one is asked for.
    return provideRequestObligationWithRetriesUseCase(module, getObligationFromRequestOrNotificationUseCaseProvider.get(), moduleAdapterProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory create(
      SecurityVerificationInjectionModule module,
      Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationUseCaseProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    return new SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory(module, getObligationFromRequestOrNotificationUseCaseProvider, moduleAdapterProvider);
  }

  public static GetObligationWithRetriesUseCase provideRequestObligationWithRetriesUseCase(
      SecurityVerificationInjectionModule instance,
      GetObligationFromRequestOrNotificationUseCase getObligationFromRequestOrNotificationUseCase,
      SecurityVerificationModuleAdapter moduleAdapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null fails here instead of reaching the class that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestObligationWithRetriesUseCase(getObligationFromRequestOrNotificationUseCase, moduleAdapter));
  }
}
