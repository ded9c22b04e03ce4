package com.meltarix.portal.authentication.di;

import android.accounts.AccountManager;
import android.content.Context;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.R;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;

import dagger.internal.Factory;

import java.util.Objects;

public final class AuthenticationInjectionModule_ProvideSystemAccountManagerFactory implements Factory {
  @Override
  public Object get() {
    Context appContext = AccountModule.getAccountInjectionComponent().appContext;
    // Both the AccountManager.get result and the account type string are null-checked, so
    // construction fails at once rather than later.
    return new SystemAccountManager(Objects.requireNonNull(AccountManager.get(appContext)),
        Objects.requireNonNull(appContext.getString(R.string.account_type)));
  }
}
