/*
 * Creates PremiumAnalyticsImpl for Dagger from a PremiumTrackerAdapter, a TrackIapActionListener
 * and a plain String media code. create and the constructor only keep the providers, so nothing is
 * resolved until an instance is requested. Each get call then asks all three providers for a
 * value. It forwards them through newInstance to the constructor in the order the constructor
 * declares them.
 */
package com.meltarix.portal.android.inapppurchase.analytics;

import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumAnalyticsImpl_Factory implements Factory<PremiumAnalyticsImpl> {
  private final Provider<PremiumTrackerAdapter> trackerProvider;

  private final Provider<TrackIapActionListener> trackingHelperProvider;

  // The media code comes from the binding for plain String; the empty qualifier metadata shows
  // that no qualifier narrows it.
  private final Provider<String> mediaCodeProvider;

  public PremiumAnalyticsImpl_Factory(Provider<PremiumTrackerAdapter> trackerProvider,
      Provider<TrackIapActionListener> trackingHelperProvider,
      Provider<String> mediaCodeProvider) {
    this.trackerProvider = trackerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.mediaCodeProvider = mediaCodeProvider;
  }

  @Override
  public PremiumAnalyticsImpl get() {
    return newInstance(trackerProvider.get(), trackingHelperProvider.get(), mediaCodeProvider.get());
  }

  public static PremiumAnalyticsImpl_Factory create(
      Provider<PremiumTrackerAdapter> trackerProvider,
      Provider<TrackIapActionListener> trackingHelperProvider,
      Provider<String> mediaCodeProvider) {
    return new PremiumAnalyticsImpl_Factory(trackerProvider, trackingHelperProvider, mediaCodeProvider);
  }

  public static PremiumAnalyticsImpl newInstance(PremiumTrackerAdapter tracker,
      TrackIapActionListener trackingHelper, String mediaCode) {
    return new PremiumAnalyticsImpl(tracker, trackingHelper, mediaCode);
  }
}
