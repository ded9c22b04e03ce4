/*
 * Adapts the personalized ads status provider to the PersonalizedAdsBundleProvider interface with
 * a method reference, so the ads code depends only on that interface.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.domain.PersonalizedAdsBundleProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePersonalizedAdsBundleProviderFactory implements Factory {
  public final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  public ApplicationModule_ProvidePersonalizedAdsBundleProviderFactory(ApplicationModule module,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider) {
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  @Override
  public final Object get() {
    GooglePersonalizedAdsStatusProvider statusProvider = googlePersonalizedAdsStatusProvider.get();
    // The method reference is bound to this statusProvider instance now, but
    // getPersonalizedAdsBundle runs only when the interface method is called, so each call reads
    // the status at that moment.
    PersonalizedAdsBundleProvider bundleProvider = statusProvider::getPersonalizedAdsBundle;
    return bundleProvider;
  }
}
