/*
 * Produces an AccountDataHolder for a Dagger component from
 * AccountCleanupModule.provideDraftsDbCleaner, calling the module again on each get(). Several
 * other factories here also yield AccountDataHolder, and this one needs no dependency beyond the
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
public final class AccountCleanupModule_ProvideDraftsDbCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideDraftsDbCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideDraftsDbCleaner(module);
  }

  public static AccountCleanupModule_ProvideDraftsDbCleanerFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideDraftsDbCleanerFactory(module);
  }

  public static AccountDataHolder provideDraftsDbCleaner(AccountCleanupModule instance) {
    // A null return is rejected with NullPointerException, so every holder that get() hands out is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftsDbCleaner());
  }
}
