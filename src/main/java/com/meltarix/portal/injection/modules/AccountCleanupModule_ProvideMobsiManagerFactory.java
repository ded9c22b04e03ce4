/*
 * Creates an AccountDataHolder by giving a String to AccountCleanupModule.provideMobsiManager, and
 * the binding's metadata marks it with a javax.inject.Named qualifier. get() reads the String from
 * uuidProvider and passes it on through the static provide method.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AccountCleanupModule_ProvideMobsiManagerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<String> uuidProvider;

  public AccountCleanupModule_ProvideMobsiManagerFactory(AccountCleanupModule module,
      Provider<String> uuidProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The String provider is consulted on each call rather than once at construction.
    return provideMobsiManager(module, uuidProvider.get());
  }

  public static AccountCleanupModule_ProvideMobsiManagerFactory create(AccountCleanupModule module,
      Provider<String> uuidProvider) {
    return new AccountCleanupModule_ProvideMobsiManagerFactory(module, uuidProvider);
  }

  public static AccountDataHolder provideMobsiManager(AccountCleanupModule instance, String uuid) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobsiManager(uuid));
  }
}
