/*
 * Builds an AccountManager from the application context and preferences interface held by two
 * Dagger InstanceFactory fields; each get() call makes a new AccountManager.
 */
package com.meltarix.portal.android.mail.account.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AccountInjectionModule_Companion_ProvideAccountManagerFactory implements Factory<AccountManager> {
  public final InstanceFactory appContextProvider;

  public final InstanceFactory preferencesInterfaceProvider;

  public AccountInjectionModule_Companion_ProvideAccountManagerFactory(InstanceFactory appContext,
      InstanceFactory preferencesInterface) {
    this.appContextProvider = appContext;
    this.preferencesInterfaceProvider = preferencesInterface;
  }

  @Override
  public AccountManager get() {
    // The fields are raw InstanceFactory, so the casts are needed, and a stored value of the wrong
    // type fails here with ClassCastException rather than at construction.
    Context appContext= (Context) appContextProvider.get();
    PreferencesInterface preferencesInterface= (PreferencesInterface) preferencesInterfaceProvider.get();
    return new AccountManager(appContext,preferencesInterface);
  }
}
