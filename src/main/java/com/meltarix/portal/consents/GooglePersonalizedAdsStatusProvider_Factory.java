package com.meltarix.portal.consents;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the ads status provider from a consent status provider and Google storage.
 */
public final class GooglePersonalizedAdsStatusProvider_Factory implements Factory<GooglePersonalizedAdsStatusProvider> {
  public final ConsentStatusProvider_Factory consentStatusProvider;

  public final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public GooglePersonalizedAdsStatusProvider_Factory(
      ConsentStatusProvider_Factory consentStatusProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    this.consentStatusProvider = consentStatusProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
  }

  @Override
  public GooglePersonalizedAdsStatusProvider get() {
    // The consent status provider passed in is always newly built by its factory, never shared
    // with other callers.
    return new GooglePersonalizedAdsStatusProvider(consentStatusProvider.get(), googleConsentStorageProvider.get());
  }
}
