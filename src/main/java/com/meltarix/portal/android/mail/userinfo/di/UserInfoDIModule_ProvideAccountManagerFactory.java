/*
 * Dagger factory that hands out the AccountManager owned by the account module's injection
 * component instead of building one.
 */
package com.meltarix.portal.android.mail.userinfo.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoDIModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  @Override
  public AccountManager get() {
    AccountManager accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager();
    // Throws a NullPointerException if the component returns null, because a provides method may
    // not yield null.
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }
}
