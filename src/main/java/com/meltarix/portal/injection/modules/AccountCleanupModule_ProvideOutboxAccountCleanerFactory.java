/*
 * Hands a Dagger component the AccountDataHolder produced by
 * AccountCleanupModule.provideOutboxAccountCleaner. Because the factory caches nothing, it invokes
 * the module method again on each get(). create and the public constructor both just store the
 * module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideOutboxAccountCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideOutboxAccountCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideOutboxAccountCleaner(module);
  }

  public static AccountCleanupModule_ProvideOutboxAccountCleanerFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideOutboxAccountCleanerFactory(module);
  }

  public static AccountDataHolder provideOutboxAccountCleaner(AccountCleanupModule instance) {
    // The not-null check turns a null module result into NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxAccountCleaner());
  }
}
