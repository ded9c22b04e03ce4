/*
 * Constructs LoginWithCodeGrantUseCaseImpl objects for Dagger from the same five dependency types
 * as the plain login use case, in a different order: the module adapter comes second, ahead of the
 * provider detector. The constructor and create() only store the providers unresolved. Each get()
 * resolves all five and delegates to newInstance, which calls the constructor, so each call
 * produces a separate instance.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginWithCodeGrantUseCaseImpl_Factory implements Factory<LoginWithCodeGrantUseCaseImpl> {
  // Each field holds a provider, not a value, so a dependency is looked up again on every get().
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LoginWithCodeGrantUseCaseImpl_Factory(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LoginWithCodeGrantUseCaseImpl get() {
    // This order mirrors the constructor: set-up interface, module adapter, detector, dispatcher,
    // account manager. Swapping the adapter and detector to match LoginUseCaseImpl_Factory would
    // not type-check, since their types differ.
    return newInstance(accountSetUpInterfaceProvider.get(), moduleAdapterProvider.get(), accountProviderDetectorProvider.get(), ioDispatcherProvider.get(), accountManagerProvider.get());
  }

  public static LoginWithCodeGrantUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Static counterpart of the constructor, taking providers in the same order; nothing is
    // resolved until get().
    return new LoginWithCodeGrantUseCaseImpl_Factory(accountSetUpInterfaceProvider, moduleAdapterProvider, accountProviderDetectorProvider, ioDispatcherProvider, accountManagerProvider);
  }

  public static LoginWithCodeGrantUseCaseImpl newInstance(
      AccountSetUpInterface accountSetUpInterface,
      AuthenticationModuleAdapter moduleAdapter,
      AccountProviderDetector accountProviderDetector, CoroutineDispatcher ioDispatcher,
      AccountManager accountManager) {
    // Direct construction path that skips the providers, for callers holding resolved
    // dependencies.
    return new LoginWithCodeGrantUseCaseImpl(accountSetUpInterface, moduleAdapter, accountProviderDetector, ioDispatcher, accountManager);
  }
}
