/*
 * Supplies a SystemAccountManager from a held AccountInjectionModule, rejecting null results.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped, unlike the account-scoped bindings beside
 * it, so the component calls provideSystemAccountManager directly and gets a new result from the
 * module each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInjectionModule_ProvideSystemAccountManagerFactory implements Factory<SystemAccountManager> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideSystemAccountManagerFactory(
      AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public SystemAccountManager get() {
    return provideSystemAccountManager(module);
  }

  public static AccountInjectionModule_ProvideSystemAccountManagerFactory create(
      AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideSystemAccountManagerFactory(module);
  }

  public static SystemAccountManager provideSystemAccountManager(AccountInjectionModule instance) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemAccountManager());
  }
}
