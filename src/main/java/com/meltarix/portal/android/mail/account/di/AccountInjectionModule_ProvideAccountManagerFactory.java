/*
 * Supplies an AccountManager by calling provideAccountManager on a held module instance and
 * rejecting a null result.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.account.di.AccountScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideAccountManagerFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    // Calls the module anew on every get(); the account-scope metadata does not cache by itself,
    // so a single instance comes only from the component wrapping this factory in DoubleCheck.
    return provideAccountManager(module);
  }

  public static AccountInjectionModule_ProvideAccountManagerFactory create(
      AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AccountInjectionModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
