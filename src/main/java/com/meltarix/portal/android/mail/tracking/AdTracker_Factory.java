/*
 * Supplies AdTracker instances for Dagger. The constructor stores five providers. Each get() pulls
 * one value from every provider and hands them to newInstance, which calls the AdTracker
 * constructor. The factory keeps no instance, so every get() builds a new AdTracker and asks each
 * provider again; any reuse comes from the providers themselves or from a caching wrapper placed
 * around this factory. create is a static alias for the constructor.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.android.lib.tracking.HttpClientProvider;
import com.meltarix.portal.android.lib.tracking.PersistentCookieStore;
import com.meltarix.portal.android.lib.tracking.TrackingSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Request;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdTracker_Factory implements Factory<AdTracker> {
  /**
   * The factory stores providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  private final Provider<TrackingSender> trackingSenderProvider;

  private final Provider<URLUtilWrapper> urlUtilWrapperProvider;

  public AdTracker_Factory(
      Provider<HttpClientProvider> httpClientProvider,
      Provider<Request.Builder> requestBuilderProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<TrackingSender> trackingSenderProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.trackingSenderProvider = trackingSenderProvider;
    this.urlUtilWrapperProvider = urlUtilWrapperProvider;
  }

  @Override
  public AdTracker get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never called and no AdTracker is built.
    return newInstance(
        httpClientProvider.get(),
        requestBuilderProvider.get(),
        cookieStoreProvider.get(),
        trackingSenderProvider.get(),
        urlUtilWrapperProvider.get());
  }

  public static AdTracker_Factory create(
      Provider<HttpClientProvider> httpClientProvider,
      Provider<Request.Builder> requestBuilderProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<TrackingSender> trackingSenderProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider) {
    return new AdTracker_Factory(
        httpClientProvider,
        requestBuilderProvider,
        cookieStoreProvider,
        trackingSenderProvider,
        urlUtilWrapperProvider);
  }

  /**
   * The already-resolved values are forwarded unchanged, in the same order, to the AdTracker
   * constructor.
   */
  public static AdTracker newInstance(
      HttpClientProvider httpClientProvider,
      Request.Builder requestBuilder,
      PersistentCookieStore persistentCookieStore,
      TrackingSender trackingSender,
      URLUtilWrapper urlUtilWrapper) {
    return new AdTracker(
        httpClientProvider, requestBuilder, persistentCookieStore, trackingSender, urlUtilWrapper);
  }
}
