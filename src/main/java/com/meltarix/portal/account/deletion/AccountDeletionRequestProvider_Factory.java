/*
 * Assembles an AccountDeletionRequestProvider from an OTT provider factory, a PAC exposer factory,
 * preferences, a background coroutine dispatcher and a URI builder. Each get() resolves the four
 * held sources and takes the URI builder from the shared AccountDeletionUriBuilder_Factory
 * instance rather than from a field.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountDeletionRequestProvider_Factory implements Factory<AccountDeletionRequestProvider> {
  /**
   * This field and accountPermissionExposer use concrete factory types rather than Provider, so
   * only those factories can be wired in here.
   */
  public final AccountOttProvider_Factory accountOttProvider;

  public final AccountPacExposer_Factory accountPacExposerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountDeletionRequestProvider_Factory(AccountOttProvider_Factory accountOttProvider,
      AccountPacExposer_Factory accountPacExposerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.accountOttProvider = accountOttProvider;
    this.accountPacExposerProvider = accountPacExposerProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountDeletionRequestProvider get() {
    // The URI builder has no dependencies, so it comes from the static holder instead of a
    // constructor parameter; the holder's get() still creates a new builder per call.
    return new AccountDeletionRequestProvider(accountOttProvider.get(), accountPacExposerProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), AccountDeletionUriBuilder_Factory.InstanceHolder.INSTANCE.get());
  }
}
