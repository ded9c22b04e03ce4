/*
 * Builds a ReloginWithCodeGrantUseCaseImpl on every get() call from a coroutine dispatcher, the
 * OAuth2 login controller, the module adapter and two account managers, one general and one
 * system-level. The dispatcher comes from a concrete module factory, and the other four come from
 * Providers queried at call time. No instance is kept, so each relogin use case obtained here is
 * distinct even when its dependencies are shared.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReloginWithCodeGrantUseCaseImpl_Factory implements Factory<ReloginWithCodeGrantUseCaseImpl> {
  /**
   * Declared as the module factory type, so its value is cast to CoroutineDispatcher before use in
   * get().
   */
  public final AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory ioDispatcherProvider;

  public final Provider<OAuth2LoginController> loginControllerProvider;

  public final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SystemAccountManager> systemAccountManagerProvider;

  public ReloginWithCodeGrantUseCaseImpl_Factory(
      AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory ioDispatcherProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SystemAccountManager> systemAccountManagerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.systemAccountManagerProvider = systemAccountManagerProvider;
  }

  @Override
  public ReloginWithCodeGrantUseCaseImpl get() {
    // Argument order matches the use case constructor. AccountManager and SystemAccountManager are
    // separate types and go in separate slots.
    return new ReloginWithCodeGrantUseCaseImpl(
        (CoroutineDispatcher) ioDispatcherProvider.get(),
        loginControllerProvider.get(),
        moduleAdapterProvider.get(),
        accountManagerProvider.get(),
        systemAccountManagerProvider.get());
  }
}
