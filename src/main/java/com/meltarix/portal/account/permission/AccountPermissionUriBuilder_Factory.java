/*
 * Creates an AccountPermissionUriBuilder from an Android context, resolving the context provider
 * on each get() so every call returns a new builder.
 */
package com.meltarix.portal.account.permission;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountPermissionUriBuilder_Factory implements Factory<AccountPermissionUriBuilder> {
  public final Provider<Context> contextProvider;

  public AccountPermissionUriBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPermissionUriBuilder get() {
    return new AccountPermissionUriBuilder(contextProvider.get());
  }
}
