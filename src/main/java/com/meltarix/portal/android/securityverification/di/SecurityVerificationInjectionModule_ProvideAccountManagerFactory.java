/*
 * Hands the module's AccountManager to Dagger, reading it from getAccountManager() on each get()
 * call.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  public final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAccountManagerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    AccountManager accountManager = module.getAccountManager();
    // checkNotNullFromProvides throws a NullPointerException if the module returned null. The
    // missing manager then fails here instead of later, at whatever code had it injected.
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }
}
