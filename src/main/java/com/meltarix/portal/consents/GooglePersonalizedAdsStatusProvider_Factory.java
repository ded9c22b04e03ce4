/*
 * Dagger factory that combines the consent status provider and Google consent storage into a
 * GooglePersonalizedAdsStatusProvider.
 */
package com.meltarix.portal.consents;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GooglePersonalizedAdsStatusProvider_Factory implements Factory<GooglePersonalizedAdsStatusProvider> {
  public final Provider<ConsentStatusProvider> consentStatusProvider;

  public final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public GooglePersonalizedAdsStatusProvider_Factory(
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    this.consentStatusProvider = consentStatusProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
  }

  @Override
  public GooglePersonalizedAdsStatusProvider get() {
    // Both dependencies are fetched on each call and a new status provider is built; this factory
    // caches nothing.
    return new GooglePersonalizedAdsStatusProvider(consentStatusProvider.get(), googleConsentStorageProvider.get());
  }
}
