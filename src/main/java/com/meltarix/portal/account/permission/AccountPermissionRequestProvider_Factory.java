/*
 * Builds an AccountPermissionRequestProvider from an OTT provider factory, preferences, a
 * background coroutine dispatcher and a permission URI builder factory. Each get() resolves all
 * four in constructor order, so the OTT provider and URI builder are constructed anew on every
 * call, while preferences and the dispatcher come from their bound providers.
 */
package com.meltarix.portal.account.permission;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountPermissionRequestProvider_Factory implements Factory<AccountPermissionRequestProvider> {
  public final AccountOttProvider_Factory accountOttProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Unlike the deletion flow's URI builder, this one needs a Context, so it is injected as a
   * factory rather than taken from a static holder.
   */
  public final AccountPermissionUriBuilder_Factory accountPermissionUriBuilderProvider;

  public AccountPermissionRequestProvider_Factory(AccountOttProvider_Factory accountOttProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      AccountPermissionUriBuilder_Factory accountPermissionUriBuilderProvider) {
    this.accountOttProvider = accountOttProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.accountPermissionUriBuilderProvider = accountPermissionUriBuilderProvider;
  }

  @Override
  public AccountPermissionRequestProvider get() {
    return new AccountPermissionRequestProvider(accountOttProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), accountPermissionUriBuilderProvider.get());
  }
}
