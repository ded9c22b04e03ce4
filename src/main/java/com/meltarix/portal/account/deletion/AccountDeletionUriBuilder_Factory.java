/*
 * Creates dependency-free AccountDeletionUriBuilder instances, each get() returning a new one.
 */
package com.meltarix.portal.account.deletion;

import dagger.internal.Factory;

public final class AccountDeletionUriBuilder_Factory implements Factory<AccountDeletionUriBuilder> {
  @Override
  public AccountDeletionUriBuilder get() {
    return new AccountDeletionUriBuilder();
  }

  /**
   * Holds one shared factory, created when this holder class is first accessed.
   */
  public static final class InstanceHolder {
    public static final AccountDeletionUriBuilder_Factory INSTANCE = new AccountDeletionUriBuilder_Factory();
  }
}
