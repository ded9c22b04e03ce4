package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.fedcm.di.FedCMModule_FedCmDataStoreFactory;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Hands out a new PerformLoginUseCaseImpl on every get() and resolves all four dependencies each
 * time.
 */
public final class PerformLoginUseCaseImpl_Factory implements Factory<PerformLoginUseCaseImpl> {
  public final FedCMModule_FedCmDataStoreFactory accountSetUpInterfaceProvider;

  public final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  public final AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory ioDispatcherProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public PerformLoginUseCaseImpl_Factory(
      FedCMModule_FedCmDataStoreFactory accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory ioDispatcherProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PerformLoginUseCaseImpl get() {
    // Two arguments come from module factories and are cast at run time. If either returns an
    // object of another type, get() fails with ClassCastException instead of building the use
    // case.
    return new PerformLoginUseCaseImpl(
        (AccountSetUpInterface) accountSetUpInterfaceProvider.get(),
        authenticationModuleAdapterProvider.get(),
        (CoroutineDispatcher) ioDispatcherProvider.get(),
        accountManagerProvider.get());
  }
}
