package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthorityConfigServiceStubImpl_Factory implements Factory<AuthorityConfigServiceStubImpl> {
  /**
   * This field holds the concrete factory type rather than a Provider, which is why get() casts
   * its result.
   */
  public final JsonAuthorityConfigFactoryFactory_Factory jsonAuthorityConfigFactoryFactoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public AuthorityConfigServiceStubImpl_Factory(
      JsonAuthorityConfigFactoryFactory_Factory jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorityConfigServiceStubImpl get() {
    // Each call builds a new stub with freshly fetched dependencies; nothing is cached here.
    return new AuthorityConfigServiceStubImpl((JsonAuthorityConfigFactoryFactory) jsonAuthorityConfigFactoryFactoryProvider.get(), preferencesProvider.get());
  }
}
