/*
 * Builds AdTracker instances for injection. The constructor stores four providers, and each call
 * to get asks every one of them for a value and passes the four results into a new AdTracker.
 */
package com.meltarix.portal.android.mail.tracking.adtracker;

import com.meltarix.portal.android.mail.tracking.URLUtilWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdTracker_Factory implements Factory {
  public final Provider<HttpClientProvider> httpClientProvider;

  public final Provider<PersistentCookieStore> cookieStoreProvider;

  public final Provider<TrackingSender> trackingSenderProvider;

  public final Provider<URLUtilWrapper> urlUtilWrapperProvider;

  public AdTracker_Factory(Provider<HttpClientProvider> httpClientProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<TrackingSender> trackingSenderProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.trackingSenderProvider = trackingSenderProvider;
    this.urlUtilWrapperProvider = urlUtilWrapperProvider;
  }

  /**
   * Every call returns a fresh AdTracker. The providers are queried left to right (HTTP client,
   * cookie store, sender, URL wrapper), which matches the AdTracker constructor's parameter order.
   */
  @Override
  public final Object get() {
    return new AdTracker(httpClientProvider.get(), cookieStoreProvider.get(), trackingSenderProvider.get(), urlUtilWrapperProvider.get());
  }
}
