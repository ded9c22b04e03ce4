/*
 * Supplies the AccountManager on each get call by asking the account module's static injection
 * component for it. The factory keeps no state of its own.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  @Override
  public AccountManager get() {
    // If the component returns null, an exception is thrown here so the null never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(
        AccountModule.getAccountInjectionComponent().provideAccountManager());
  }
}
