/*
 * Builds a BannerWebViewClientProvider from an application Context. get resolves the context
 * provider and passes the value to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.mail.commons.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so each get makes a new BannerWebViewClientProvider and fetches the
 * context again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BannerWebViewClientProvider_Factory implements Factory<BannerWebViewClientProvider> {
  private final Provider<Context> applicationContextProvider;

  public BannerWebViewClientProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public BannerWebViewClientProvider get() {
    return newInstance(applicationContextProvider.get());
  }

  public static BannerWebViewClientProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    return new BannerWebViewClientProvider_Factory(applicationContextProvider);
  }

  /**
   * Can be used without a factory when a Context is already at hand.
   */
  public static BannerWebViewClientProvider newInstance(Context applicationContext) {
    return new BannerWebViewClientProvider(applicationContext);
  }
}
