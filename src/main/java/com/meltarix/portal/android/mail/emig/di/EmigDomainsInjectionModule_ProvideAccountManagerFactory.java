/*
 * Exposes the AccountManager from the account module's static injection component, reading it on
 * each get(). If that component returns null, the call fails with a NullPointerException.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  @Override
  public AccountManager get() {
    AccountManager accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager();
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }
}
