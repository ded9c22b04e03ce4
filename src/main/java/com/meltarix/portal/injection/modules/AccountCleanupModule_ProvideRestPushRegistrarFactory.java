/*
 * Wraps AccountCleanupModule.provideRestPushRegistrar as a Dagger Factory of AccountDataHolder. It
 * needs no other dependencies, so get() goes straight to the static provide method with the stored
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
public final class AccountCleanupModule_ProvideRestPushRegistrarFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideRestPushRegistrarFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideRestPushRegistrar(module);
  }

  public static AccountCleanupModule_ProvideRestPushRegistrarFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideRestPushRegistrarFactory(module);
  }

  public static AccountDataHolder provideRestPushRegistrar(AccountCleanupModule instance) {
    // Each call returns whatever the module produces at that moment. A null result is rejected
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestPushRegistrar());
  }
}
