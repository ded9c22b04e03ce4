/*
 * Builds GetObligationFromAllSourcesUseCase by plain constructor injection, pairing the
 * AccountManager with a GetObligationWithRetriesUseCase. create stores the two providers. Each get
 * resolves both and hands them to newInstance, which calls the constructor directly; code that
 * already holds both objects can also call newInstance itself. No instance is cached, so every get
 * yields a new use case.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetObligationFromAllSourcesUseCase_Factory implements Factory<GetObligationFromAllSourcesUseCase> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GetObligationWithRetriesUseCase> getObligationWithRetriesUseCaseProvider;

  private GetObligationFromAllSourcesUseCase_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<GetObligationWithRetriesUseCase> getObligationWithRetriesUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.getObligationWithRetriesUseCaseProvider = getObligationWithRetriesUseCaseProvider;
  }

  @Override
  public GetObligationFromAllSourcesUseCase get() {
    // The account manager is resolved first and the retry use case second, matching the
    // constructor's parameter order.
    return newInstance(accountManagerProvider.get(), getObligationWithRetriesUseCaseProvider.get());
  }

  public static GetObligationFromAllSourcesUseCase_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<GetObligationWithRetriesUseCase> getObligationWithRetriesUseCaseProvider) {
    return new GetObligationFromAllSourcesUseCase_Factory(accountManagerProvider, getObligationWithRetriesUseCaseProvider);
  }

  public static GetObligationFromAllSourcesUseCase newInstance(AccountManager accountManager,
      GetObligationWithRetriesUseCase getObligationWithRetriesUseCase) {
    // There is no null check here, unlike the module-backed factories, because a constructor call
    // cannot return null.
    return new GetObligationFromAllSourcesUseCase(accountManager, getObligationWithRetriesUseCase);
  }
}
