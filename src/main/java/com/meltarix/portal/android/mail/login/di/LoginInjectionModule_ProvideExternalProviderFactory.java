/*
 * Assembles an ExternalProvider from two dependencies. Each get() resolves appContextProvider and
 * then accountManagerProvider, in that order because Java evaluates arguments left to right, and
 * hands both to LoginInjectionModule.provideExternalProvider. The result is null-checked before it
 * is returned. The binding is unscoped, so every call repeats both lookups and the module call.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.nativeauthentication.login.utils.ExternalProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideExternalProviderFactory implements Factory<ExternalProvider> {
  private final LoginInjectionModule module;

  /**
   * Supplies the Context argument, resolved on each get() and never stored.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Supplies the AccountManager argument as a Provider, so constructing the factory does not
   * resolve it.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public LoginInjectionModule_ProvideExternalProviderFactory(LoginInjectionModule module,
      Provider<Context> appContextProvider, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ExternalProvider get() {
    return provideExternalProvider(module, appContextProvider.get(), accountManagerProvider.get());
  }

  public static LoginInjectionModule_ProvideExternalProviderFactory create(
      LoginInjectionModule module, Provider<Context> appContextProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new LoginInjectionModule_ProvideExternalProviderFactory(module, appContextProvider, accountManagerProvider);
  }

  /**
   * Lets a caller pass arguments it has already resolved. A null from the module yields a
   * NullPointerException instead of a null ExternalProvider.
   */
  public static ExternalProvider provideExternalProvider(LoginInjectionModule instance,
      Context appContext, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalProvider(appContext, accountManager));
  }
}
