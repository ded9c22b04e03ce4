package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;

import dagger.internal.Factory;

/**
 * Builds a new AccountDeletionOttJumpResultProvider on every get(). Nothing is cached, so each
 * call also gets fresh request and jump-URL providers.
 */
public final class AccountDeletionOttJumpResultProvider_Factory implements Factory<AccountDeletionOttJumpResultProvider> {
  public final AccountDeletionRequestProvider_Factory accountDeletionRequestProvider;

  public final OttJumpUrlProvider_Factory ottJumpUrlProvider;

  public AccountDeletionOttJumpResultProvider_Factory(
      AccountDeletionRequestProvider_Factory accountDeletionRequestProvider,
      OttJumpUrlProvider_Factory ottJumpUrlProvider) {
    this.accountDeletionRequestProvider = accountDeletionRequestProvider;
    this.ottJumpUrlProvider = ottJumpUrlProvider;
  }

  @Override
  public AccountDeletionOttJumpResultProvider get() {
    return new AccountDeletionOttJumpResultProvider(accountDeletionRequestProvider.get(), ottJumpUrlProvider.get());
  }
}
