/*
 * Feeds a TracoUserConsentStorage into AccountCleanupModule.provideTracoConsentStorage to obtain
 * an AccountDataHolder for Dagger. get() resolves the storage through its provider and then calls
 * the static provide method. The component can also use that method directly once it has the
 * storage in hand.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.consents.TracoUserConsentStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideTracoConsentStorageFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * This is consulted lazily in get(), so the storage is resolved at request time, once per
   * request.
   */
  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public AccountCleanupModule_ProvideTracoConsentStorageFactory(AccountCleanupModule module,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.module = module;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideTracoConsentStorage(module, tracoUserConsentStorageProvider.get());
  }

  public static AccountCleanupModule_ProvideTracoConsentStorageFactory create(
      AccountCleanupModule module,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new AccountCleanupModule_ProvideTracoConsentStorageFactory(module, tracoUserConsentStorageProvider);
  }

  public static AccountDataHolder provideTracoConsentStorage(AccountCleanupModule instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    // A null holder from the module is turned into NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTracoConsentStorage(tracoUserConsentStorage));
  }
}
