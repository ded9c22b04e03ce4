/*
 * Supplies LoginUseCaseImpl instances to Dagger from five dependency providers. The factory only
 * holds the providers. Each get() call asks every provider for a value and hands the five results
 * to newInstance, which invokes the constructor, so no instance is cached at this level. create()
 * is the static way to wire the factory, and newInstance builds the use case directly from
 * dependencies that are already resolved.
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

/**
 * No scope name is recorded here, which fits get() building a new object on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  // Fields are final and set once in the constructor, so what each provider returns per call
  // decides whether a dependency is shared between use case instances.
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LoginUseCaseImpl_Factory(Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // Argument order must match the LoginUseCaseImpl constructor: set-up interface, provider
    // detector, module adapter, dispatcher, account manager. A provider that throws aborts
    // construction before the object exists.
    return newInstance(accountSetUpInterfaceProvider.get(), accountProviderDetectorProvider.get(), authenticationModuleAdapterProvider.get(), ioDispatcherProvider.get(), accountManagerProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Behaves exactly like the public constructor and takes the providers in the same order that
    // get() uses them.
    return new LoginUseCaseImpl_Factory(accountSetUpInterfaceProvider, accountProviderDetectorProvider, authenticationModuleAdapterProvider, ioDispatcherProvider, accountManagerProvider);
  }

  public static LoginUseCaseImpl newInstance(AccountSetUpInterface accountSetUpInterface,
      AccountProviderDetector accountProviderDetector,
      AuthenticationModuleAdapter authenticationModuleAdapter, CoroutineDispatcher ioDispatcher,
      AccountManager accountManager) {
    // Direct construction path that skips the providers, for callers that already hold all five
    // dependencies.
    return new LoginUseCaseImpl(accountSetUpInterface, accountProviderDetector, authenticationModuleAdapter, ioDispatcher, accountManager);
  }
}
