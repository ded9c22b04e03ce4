/*
 * Supplies an AccountDeletionHelper to a Dagger component by calling
 * AccountCleanupModule.provideAccountDeletionHelper each time get() runs, and the factory keeps no
 * cached instance. The component builds the factory through create. The static provide method lets
 * other generated code reach the module without a factory object.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cleaning.AccountDeletionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideAccountDeletionHelperFactory implements Factory<AccountDeletionHelper> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountDeletionHelperFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDeletionHelper get() {
    return provideAccountDeletionHelper(module);
  }

  public static AccountCleanupModule_ProvideAccountDeletionHelperFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountDeletionHelperFactory(module);
  }

  public static AccountDeletionHelper provideAccountDeletionHelper(AccountCleanupModule instance) {
    // If the module returns null, this fails with NullPointerException instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDeletionHelper());
  }
}
