/*
 * Supplies the RequestUnverifiedLoginObligationUseCase binding by calling
 * SecurityVerificationInjectionModule.provideUnverifiedLoginTargetAccountBrands with a module
 * adapter and a background CoroutineDispatcher. The graph obtains the factory through create. Each
 * get pulls both values from their providers and routes them through the static method, which
 * checks that the module did not return null.
 * GetObligationFromRequestOrNotificationUseCase_Factory takes this use case as its first
 * dependency.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityVerificationInjectionModule_ProvideUnverifiedLoginTargetAccountBrandsFactory implements Factory<RequestUnverifiedLoginObligationUseCase> {
  private final SecurityVerificationInjectionModule module;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  /**
   * Dispatcher handed to the use case; which threads it runs on is decided by whatever binding
   * supplies it.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private SecurityVerificationInjectionModule_ProvideUnverifiedLoginTargetAccountBrandsFactory(
      SecurityVerificationInjectionModule module,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public RequestUnverifiedLoginObligationUseCase get() {
    // The adapter is fetched before the dispatcher, matching the parameter order of the module
    // method, and nothing is cached between calls.
    return provideUnverifiedLoginTargetAccountBrands(module, moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideUnverifiedLoginTargetAccountBrandsFactory create(
      SecurityVerificationInjectionModule module,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new SecurityVerificationInjectionModule_ProvideUnverifiedLoginTargetAccountBrandsFactory(module, moduleAdapterProvider, backgroundDispatcherProvider);
  }

  public static RequestUnverifiedLoginObligationUseCase provideUnverifiedLoginTargetAccountBrands(
      SecurityVerificationInjectionModule instance, SecurityVerificationModuleAdapter moduleAdapter,
      CoroutineDispatcher backgroundDispatcher) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnverifiedLoginTargetAccountBrands(moduleAdapter, backgroundDispatcher));
  }
}
