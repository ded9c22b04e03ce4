/*
 * Hands the remote config graph the AccountManager that the account module already owns, rather
 * than building a new one. Both get and the static provideAccountManager fetch it from
 * AccountModule's injection component.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigDIModule_ProvideAccountManagerFactory implements Factory {
  public final RemoteConfigDIModule module;

  public RemoteConfigDIModule_ProvideAccountManagerFactory(RemoteConfigDIModule module) {
    this.module = module;
  }

  public static AccountManager provideAccountManager(RemoteConfigDIModule module) {
    AccountManager accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager();
    // Dagger's checkNotNullFromProvides throws if the account component returns null, so consumers
    // never receive a null AccountManager.
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }

  @Override
  public final Object get() {
    return provideAccountManager(this.module);
  }
}
