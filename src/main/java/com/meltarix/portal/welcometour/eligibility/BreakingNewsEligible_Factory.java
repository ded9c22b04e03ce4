/*
 * Dagger factory that builds a BreakingNewsEligible on each get() call from an app brand, a Play
 * Store availability helper and a news preference manager. The first two are fetched eagerly on
 * every call, while the third is passed through DoubleCheck.lazy.
 */
package com.meltarix.portal.welcometour.eligibility;

import com.meltarix.portal.android.lib.brand.AppBrand;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BreakingNewsEligible_Factory implements Factory {
  public final Provider<AppBrand> appBrandProvider;

  public final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public final ApplicationModule_ProvideNewsPreferenceManagerFactory newsPreferenceManagerLazyProvider;

  /**
   * Two arguments must be the concrete generated factories, and the raw Provider is stored into a
   * typed field without a check.
   */
  public BreakingNewsEligible_Factory(
      Provider appBrandProvider,
      PlayStoreAvailabilityHelper_Factory playStoreAvailabilityHelperProvider,
      ApplicationModule_ProvideNewsPreferenceManagerFactory newsPreferenceManagerLazyProvider) {
    this.appBrandProvider = appBrandProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.newsPreferenceManagerLazyProvider = newsPreferenceManagerLazyProvider;
  }

  @Override
  public final Object get() {
    // DoubleCheck.lazy wraps the factory so the preference manager is fetched on the first
    // Lazy.get() and then cached inside that Lazy. Each new BreakingNewsEligible gets its own
    // Lazy.
    return new BreakingNewsEligible(
        appBrandProvider.get(),
        playStoreAvailabilityHelperProvider.get(),
        DoubleCheck.lazy(newsPreferenceManagerLazyProvider));
  }
}
