/*
 * Builds a BannerWebViewClientProvider from the application context and a URL launcher.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannerWebViewClientProvider_Factory implements Factory<BannerWebViewClientProvider> {
  public final Provider<Context> applicationContextProvider;

  public BannerWebViewClientProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public BannerWebViewClientProvider get() {
    // The ExternalUrlLauncher is created here on every call rather than taken from the object
    // graph, so no two clients share one.
    return new BannerWebViewClientProvider(applicationContextProvider.get(), new ExternalUrlLauncher());
  }
}
