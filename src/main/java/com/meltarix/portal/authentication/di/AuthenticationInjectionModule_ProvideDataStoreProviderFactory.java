/*
 * Supplies the DataStoreProvider binding by calling the module's no-argument
 * provideDataStoreProvider and rejecting a null result. The binding belongs to
 * AuthenticationScope.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Despite the scope, this factory does not cache. Each get() calls the module again, so one
 * instance per scope depends on the component wrapping this factory.
 */
@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideDataStoreProviderFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module);
  }

  public static AuthenticationInjectionModule_ProvideDataStoreProviderFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AuthenticationInjectionModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDataStoreProvider());
  }
}
