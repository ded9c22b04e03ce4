/*
 * Supplies a DataStoreProvider by asking a held AccountInjectionModule for one and refusing null.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.account.di.AccountScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  // The module is fixed at construction and shared by every get() call.
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideDataStoreProviderFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    // Each get() reaches the module again; reusing one instance depends on the caller memoizing
    // this factory, as the account component does with DoubleCheck.
    return provideDataStoreProvider(module);
  }

  public static AccountInjectionModule_ProvideDataStoreProviderFactory create(
      AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AccountInjectionModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreProvider());
  }
}
