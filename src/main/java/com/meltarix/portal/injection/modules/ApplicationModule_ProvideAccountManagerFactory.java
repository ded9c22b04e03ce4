/*
 * Supplies the AccountManager taken from the account injection component held statically by
 * AccountModule, and rejects a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.account.AccountModule;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccountManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideAccountManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * The module instance is unused, because the manager comes from the static AccountModule
   * component. checkNotNullFromProvides throws NullPointerException if that component returns
   * null.
   */
  public static AccountManager provideAccountManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(AccountModule.getAccountInjectionComponent().provideAccountManager());
  }

  @Override
  public final Object get() {
    // Delegates to the static method, so both entry points share the same lookup and null check.
    return provideAccountManager(module);
  }
}
