/*
 * Builds an AccessTokenProviderFactory from the application context and an account manager
 * provider. The context is resolved on each get(), but the account manager provider is passed
 * unresolved, so the built object decides when to obtain the account manager.
 */
package com.meltarix.portal.account.ottjump;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessTokenProviderFactory_Factory implements Factory<AccessTokenProviderFactory> {
  public final Provider<Context> appContextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * The account manager source comes first here, the reverse of the field order.
   */
  public AccessTokenProviderFactory_Factory(ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccessTokenProviderFactory get() {
    return new AccessTokenProviderFactory(appContextProvider.get(), accountManagerProvider);
  }
}
