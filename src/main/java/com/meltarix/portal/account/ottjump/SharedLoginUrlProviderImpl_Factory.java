/*
 * Builds a SharedLoginUrlProviderImpl from the app context, an account manager source, an access
 * token provider factory and a one-time token provider. The context, token factory and one-time
 * token provider are resolved on each get(), while the account manager provider is handed over
 * unresolved, as in AccessTokenProviderFactory_Factory.
 */
package com.meltarix.portal.account.ottjump;

import android.content.Context;

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedLoginUrlProviderImpl_Factory implements Factory<SharedLoginUrlProviderImpl> {
  public final Provider<Context> appContextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AccessTokenProviderFactory> accessTokenProviderFactoryProvider;

  public final Provider<OneTimeTokenProvider> oneTimeTokenProvider;

  /**
   * The account manager and access token factory parameters take concrete factory types, widened
   * to Provider fields on assignment.
   */
  public SharedLoginUrlProviderImpl_Factory(Provider<Context> appContextProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      AccessTokenProviderFactory_Factory accessTokenProviderFactoryProvider,
      Provider<OneTimeTokenProvider> oneTimeTokenProvider) {
    this.appContextProvider = appContextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accessTokenProviderFactoryProvider = accessTokenProviderFactoryProvider;
    this.oneTimeTokenProvider = oneTimeTokenProvider;
  }

  @Override
  public SharedLoginUrlProviderImpl get() {
    // Passing the account manager provider itself lets the built object fetch the account manager
    // later rather than at construction.
    return new SharedLoginUrlProviderImpl(appContextProvider.get(), accountManagerProvider, accessTokenProviderFactoryProvider.get(), oneTimeTokenProvider.get());
  }
}
