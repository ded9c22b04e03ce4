/*
 * Supplies the String bound under a javax.inject.Named qualifier, as the QualifierMetadata
 * annotation records, by asking AccountCleanupModule.provideAccountUuid for it on every get()
 * call.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AccountCleanupModule_ProvideAccountUuidFactory implements Factory<String> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountUuidFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAccountUuid(module);
  }

  public static AccountCleanupModule_ProvideAccountUuidFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountUuidFactory(module);
  }

  public static String provideAccountUuid(AccountCleanupModule instance) {
    // The module's value comes back unchanged once Dagger's not-null check passes, and a null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountUuid());
  }
}
