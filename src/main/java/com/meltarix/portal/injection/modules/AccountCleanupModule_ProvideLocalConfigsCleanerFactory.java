/*
 * Provides CleanAccountData by delegating to provideLocalConfigsCleaner on the module instance
 * held since create. The factory passes no arguments and caches nothing, so each get calls the
 * module method again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.account.manager.CleanAccountData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideLocalConfigsCleanerFactory implements Factory<CleanAccountData> {
  // The same module instance is reused for every get.
  private final AccountCleanupModule module;

  private AccountCleanupModule_ProvideLocalConfigsCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public CleanAccountData get() {
    return provideLocalConfigsCleaner(module);
  }

  public static AccountCleanupModule_ProvideLocalConfigsCleanerFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideLocalConfigsCleanerFactory(module);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
  // because this binding is declared non-null.
  public static CleanAccountData provideLocalConfigsCleaner(AccountCleanupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalConfigsCleaner());
  }
}
