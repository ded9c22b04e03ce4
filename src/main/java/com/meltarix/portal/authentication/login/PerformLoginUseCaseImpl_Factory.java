/*
 * Supplies a new PerformLoginUseCaseImpl on each get() call. It draws the account set-up
 * interface, module adapter, coroutine dispatcher and account manager from their providers at that
 * moment.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PerformLoginUseCaseImpl_Factory implements Factory<PerformLoginUseCaseImpl> {
  public final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  public final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  /**
   * The dispatcher is handed to the use case unchanged. The threads it runs on are decided by
   * whatever binds this provider.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public PerformLoginUseCaseImpl_Factory(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PerformLoginUseCaseImpl get() {
    // Every provider is queried per call, so whether these dependencies are shared between use
    // cases depends on how each provider is scoped, not on this factory.
    return new PerformLoginUseCaseImpl(
        accountSetUpInterfaceProvider.get(),
        authenticationModuleAdapterProvider.get(),
        ioDispatcherProvider.get(),
        accountManagerProvider.get());
  }
}
