/*
 * Dagger factory that builds a ConsentStatusProvider from preferences, consent storage and the
 * Traco user consent storage, each pulled from its own provider.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsentStatusProvider_Factory implements Factory<ConsentStatusProvider> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<ConsentStorage> consentStorageProvider;

  public final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStatusProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      TracoUserConsentStorage_Factory tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStatusProvider get() {
    // Every call creates a new instance and asks each provider again, so whether dependencies are
    // shared depends on those providers.
    return new ConsentStatusProvider(preferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorageProvider.get());
  }
}
