/*
 * Returns the system account manager from the account module's injection component, fetched
 * through the static accessor on every get call, with no null check.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.AccountModule;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideSystemAccountManagerFactory implements Factory {
  @Override
  public Object get() {
    return AccountModule.getAccountInjectionComponent().provideSystemAccountManager();
  }
}
