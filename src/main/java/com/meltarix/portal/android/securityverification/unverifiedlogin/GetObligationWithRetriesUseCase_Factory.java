/*
 * Builds GetObligationWithRetriesUseCase through its constructor from a
 * GetObligationFromRequestOrNotificationUseCase and the module adapter. create captures the two
 * providers, and each get resolves them and forwards them to newInstance. The same two inputs also
 * feed SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory,
 * which produces the same type through the module method instead of the constructor. Anyone
 * changing the constructor's parameters should therefore check both paths.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetObligationWithRetriesUseCase_Factory implements Factory<GetObligationWithRetriesUseCase> {
  private final Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private GetObligationWithRetriesUseCase_Factory(
      Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    this.getObligationFromRequestOrNotificationProvider = getObligationFromRequestOrNotificationProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public GetObligationWithRetriesUseCase get() {
    // Providers are read in constructor order, and nothing is cached, so each call creates a
    // distinct use case.
    return newInstance(getObligationFromRequestOrNotificationProvider.get(), moduleAdapterProvider.get());
  }

  public static GetObligationWithRetriesUseCase_Factory create(
      Provider<GetObligationFromRequestOrNotificationUseCase> getObligationFromRequestOrNotificationProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    return new GetObligationWithRetriesUseCase_Factory(getObligationFromRequestOrNotificationProvider, moduleAdapterProvider);
  }

  public static GetObligationWithRetriesUseCase newInstance(
      GetObligationFromRequestOrNotificationUseCase getObligationFromRequestOrNotification,
      SecurityVerificationModuleAdapter moduleAdapter) {
    // Unlike the module-backed factory, this path makes no null check, since a constructor result
    // is never null.
    return new GetObligationWithRetriesUseCase(getObligationFromRequestOrNotification, moduleAdapter);
  }
}
