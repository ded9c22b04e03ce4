/*
 * Dagger factory that builds a new AuthorityConfigServiceStubImpl on each get call, taking both
 * dependencies from their providers at that moment rather than at construction.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthorityConfigServiceStubImpl_Factory implements Factory<AuthorityConfigServiceStubImpl> {
  public final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public AuthorityConfigServiceStubImpl_Factory(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorityConfigServiceStubImpl get() {
    // Argument order must match the stub constructor: the config factory factory first, then
    // preferences.
    return new AuthorityConfigServiceStubImpl(jsonAuthorityConfigFactoryFactoryProvider.get(), preferencesProvider.get());
  }
}
