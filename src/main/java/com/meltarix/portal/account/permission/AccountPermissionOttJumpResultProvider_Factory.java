/*
 * Builds an AccountPermissionOttJumpResultProvider from a permission request provider, an OTT jump
 * URL provider and a crash manager. Each get() call resolves all three, so the request and URL
 * provider factories each construct new objects with their own dependencies.
 */
package com.meltarix.portal.account.permission;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountPermissionOttJumpResultProvider_Factory implements Factory<AccountPermissionOttJumpResultProvider> {
  /**
   * Both this field and ottJumpUrlProvider use concrete factory types, so the wiring is fixed to
   * those factories instead of any Provider binding.
   */
  public final AccountPermissionRequestProvider_Factory accountPermissionRequestProvider;

  public final OttJumpUrlProvider_Factory ottJumpUrlProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public AccountPermissionOttJumpResultProvider_Factory(
      AccountPermissionRequestProvider_Factory accountPermissionRequestProvider,
      OttJumpUrlProvider_Factory ottJumpUrlProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.accountPermissionRequestProvider = accountPermissionRequestProvider;
    this.ottJumpUrlProvider = ottJumpUrlProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public AccountPermissionOttJumpResultProvider get() {
    return new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider.get(), ottJumpUrlProvider.get(), crashManagerProvider.get());
  }
}
