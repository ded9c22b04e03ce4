/*
 * Builds an AccountDeletionOttJumpResultProvider from two injected providers, resolving both
 * dependencies on every get() call and returning a new instance each time.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountDeletionOttJumpResultProvider_Factory implements Factory<AccountDeletionOttJumpResultProvider> {
  public final Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

  public final Provider<OttJumpUrlProvider> ottJumpUrlProvider;

  public AccountDeletionOttJumpResultProvider_Factory(
      Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProvider) {
    this.accountDeletionRequestProvider = accountDeletionRequestProvider;
    this.ottJumpUrlProvider = ottJumpUrlProvider;
  }

  @Override
  public AccountDeletionOttJumpResultProvider get() {
    // The request provider is resolved before the OTT jump URL provider, matching the order of the
    // constructor's arguments.
    return new AccountDeletionOttJumpResultProvider(accountDeletionRequestProvider.get(), ottJumpUrlProvider.get());
  }
}
