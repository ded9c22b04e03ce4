/*
 * Builds GetObligationFromRequestOrNotificationUseCase from four dependencies: the request use
 * case supplied through provideUnverifiedLoginTargetAccountBrands, a
 * SecurityNotificationRepository, a TimeRetriever and the module adapter. The graph calls create
 * with the four providers. Each get resolves them in constructor order and passes them to
 * newInstance, which calls the constructor. Its product is in turn the first input of both
 * GetObligationWithRetriesUseCase factories, so this class sits in the middle of the obligation
 * chain.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetObligationFromRequestOrNotificationUseCase_Factory implements Factory<GetObligationFromRequestOrNotificationUseCase> {
  /**
   * Provider for the first constructor argument, which newInstance calls
   * requestSecurityObligation.
   */
  private final Provider<RequestUnverifiedLoginObligationUseCase> requestSecurityObligationProvider;

  private final Provider<SecurityNotificationRepository> repositoryProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private GetObligationFromRequestOrNotificationUseCase_Factory(
      Provider<RequestUnverifiedLoginObligationUseCase> requestSecurityObligationProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    this.requestSecurityObligationProvider = requestSecurityObligationProvider;
    this.repositoryProvider = repositoryProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public GetObligationFromRequestOrNotificationUseCase get() {
    // All four providers are resolved on every call, so each call builds a new use case, and
    // possibly new dependencies. The argument order must match the constructor's.
    return newInstance(requestSecurityObligationProvider.get(), repositoryProvider.get(), timeRetrieverProvider.get(), moduleAdapterProvider.get());
  }

  public static GetObligationFromRequestOrNotificationUseCase_Factory create(
      Provider<RequestUnverifiedLoginObligationUseCase> requestSecurityObligationProvider,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    return new GetObligationFromRequestOrNotificationUseCase_Factory(requestSecurityObligationProvider, repositoryProvider, timeRetrieverProvider, moduleAdapterProvider);
  }

  public static GetObligationFromRequestOrNotificationUseCase newInstance(
      RequestUnverifiedLoginObligationUseCase requestSecurityObligation,
      SecurityNotificationRepository repository, TimeRetriever timeRetriever,
      SecurityVerificationModuleAdapter moduleAdapter) {
    // This is only a constructor call, so no null check is needed; new never yields null.
    return new GetObligationFromRequestOrNotificationUseCase(requestSecurityObligation, repository, timeRetriever, moduleAdapter);
  }
}
