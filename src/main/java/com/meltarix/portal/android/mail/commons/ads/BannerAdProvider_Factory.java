/*
 * Builds BannerAdProvider objects from three providers: a LoadedBannerProvider, an application
 * Context and a BannerWebViewClientProvider. get resolves all three and passes them to
 * newInstance, which calls the constructor. newInstance can also be called with values already in
 * hand.
 */
package com.meltarix.portal.android.mail.commons.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata here; nothing in this class caches, so each get
 * builds a new BannerAdProvider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BannerAdProvider_Factory implements Factory<BannerAdProvider> {
  private final Provider<LoadedBannerProvider> loadedBannerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BannerWebViewClientProvider> bannerWebViewClientProvider;

  public BannerAdProvider_Factory(Provider<LoadedBannerProvider> loadedBannerProvider,
      Provider<Context> applicationContextProvider,
      Provider<BannerWebViewClientProvider> bannerWebViewClientProvider) {
    this.loadedBannerProvider = loadedBannerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.bannerWebViewClientProvider = bannerWebViewClientProvider;
  }

  @Override
  public BannerAdProvider get() {
    // Arguments are evaluated left to right, so the loaded banner provider is resolved first and
    // the web view client provider last. If any of them throws, no BannerAdProvider is built.
    return newInstance(loadedBannerProvider.get(), applicationContextProvider.get(), bannerWebViewClientProvider.get());
  }

  public static BannerAdProvider_Factory create(Provider<LoadedBannerProvider> loadedBannerProvider,
      Provider<Context> applicationContextProvider,
      Provider<BannerWebViewClientProvider> bannerWebViewClientProvider) {
    return new BannerAdProvider_Factory(loadedBannerProvider, applicationContextProvider, bannerWebViewClientProvider);
  }

  public static BannerAdProvider newInstance(LoadedBannerProvider loadedBannerProvider,
      Context applicationContext, BannerWebViewClientProvider bannerWebViewClientProvider) {
    return new BannerAdProvider(loadedBannerProvider, applicationContext, bannerWebViewClientProvider);
  }
}
