/*
 * Builds PixelSender objects from an OkHttpClient and a TimeRetriever. Each get() reads both from
 * their providers and passes them to newInstance, which calls the PixelSender constructor. The
 * TrackingScope metadata tells Dagger the binding is scoped, but the factory itself keeps no
 * instance.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class PixelSender_Factory implements Factory<PixelSender> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public PixelSender_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public PixelSender get() {
    // The client is fetched before the time source, which matches the constructor's parameter
    // order.
    return newInstance(okHttpClientProvider.get(), timeRetrieverProvider.get());
  }

  public static PixelSender_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new PixelSender_Factory(okHttpClientProvider, timeRetrieverProvider);
  }

  public static PixelSender newInstance(OkHttpClient okHttpClient, TimeRetriever timeRetriever) {
    return new PixelSender(okHttpClient, timeRetriever);
  }
}
