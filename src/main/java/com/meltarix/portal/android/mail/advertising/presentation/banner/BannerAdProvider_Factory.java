/*
 * Assembles a BannerAdProvider for Dagger from a loaded banner provider, the application context,
 * a banner web view client provider, an ad request builder, a Google inbox ad loader helper and
 * two coroutine dispatchers. The fields keep the sources given to the constructor, and get()
 * resolves each of them anew on every call. The lifetime of what it receives is therefore set by
 * those sources.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner;

import android.content.Context;

import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainDispatcherFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerAdProvider_Factory implements Factory<BannerAdProvider> {
  public final Provider<LoadedBannerProvider> loadedBannerProvider;

  public final Provider<Context> applicationContextProvider;

  /**
   * Kept as the concrete factory, whose get() builds a new BannerWebViewClientProvider each time.
   */
  public final BannerWebViewClientProvider_Factory bannerWebViewClientProvider;

  public final Provider<AdRequestBuilder> adRequestBuilderProvider;

  public final Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Filled from the application module's main dispatcher factory and stored under the wider
   * Provider type.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public BannerAdProvider_Factory(Provider<LoadedBannerProvider> loadedBannerProvider,
      Provider<Context> applicationContextProvider,
      BannerWebViewClientProvider_Factory bannerWebViewClientProvider,
      Provider<AdRequestBuilder> adRequestBuilderProvider,
      Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      ApplicationModule_ProvideMainDispatcherFactory mainDispatcherProvider) {
    this.loadedBannerProvider = loadedBannerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.bannerWebViewClientProvider = bannerWebViewClientProvider;
    this.adRequestBuilderProvider = adRequestBuilderProvider;
    this.googleInboxAdLoaderHelperProvider = googleInboxAdLoaderHelperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public BannerAdProvider get() {
    // The background dispatcher comes before the main one. Both are CoroutineDispatcher, so
    // swapping them would compile and hand the provider the wrong dispatcher.
    return new BannerAdProvider(loadedBannerProvider.get(), applicationContextProvider.get(), bannerWebViewClientProvider.get(), adRequestBuilderProvider.get(), googleInboxAdLoaderHelperProvider.get(), backgroundDispatcherProvider.get(), mainDispatcherProvider.get());
  }
}
