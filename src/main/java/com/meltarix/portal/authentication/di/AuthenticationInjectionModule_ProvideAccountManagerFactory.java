/*
 * Hands out the AccountManager held by the account module's injection component, looking it up
 * through the static accessor on every get call.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideAccountManagerFactory implements Factory {
  @Override
  public Object get() {
    AccountManager accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager();
    // Throws NullPointerException if the component returns null, because a provides method may not
    // yield null.
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }
}
