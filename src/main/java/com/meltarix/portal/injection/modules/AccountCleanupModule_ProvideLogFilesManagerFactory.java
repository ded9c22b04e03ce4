/*
 * Builds an AccountDataHolder by passing a LogFilesManager into
 * AccountCleanupModule.provideLogFilesManager. Control runs from get() through the injected
 * LogFilesManager provider and then into the static provide method. That method wraps the module
 * call in Dagger's not-null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.util.logging.file.LogFilesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideLogFilesManagerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * This is resolved inside get(), so the LogFilesManager is looked up only when a holder is
   * requested, and again on every request.
   */
  private final Provider<LogFilesManager> logFilesManagerProvider;

  public AccountCleanupModule_ProvideLogFilesManagerFactory(AccountCleanupModule module,
      Provider<LogFilesManager> logFilesManagerProvider) {
    this.module = module;
    this.logFilesManagerProvider = logFilesManagerProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideLogFilesManager(module, logFilesManagerProvider.get());
  }

  public static AccountCleanupModule_ProvideLogFilesManagerFactory create(AccountCleanupModule module,
      Provider<LogFilesManager> logFilesManagerProvider) {
    return new AccountCleanupModule_ProvideLogFilesManagerFactory(module, logFilesManagerProvider);
  }

  public static AccountDataHolder provideLogFilesManager(AccountCleanupModule instance,
      LogFilesManager logFilesManager) {
    // A null holder from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogFilesManager(logFilesManager));
  }
}
