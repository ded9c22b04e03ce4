/*
 * Bundles the toast, reach and tracking2 endpoints into one TrackingEndpointsProvider. The tracker
 * factory then takes all three from a single dependency and reads them through its getters.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingInjectionModule_ProvideTrackingEndpointsProviderFactory implements Factory {
  public final Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider;

  /**
   * This is typed as the general TrackerEndpoint interface rather than a concrete class, so any
   * endpoint the reach-tracker binding supplies fits here.
   */
  public final Provider<TrackerEndpoint> reachTrackerEndpointProvider;

  public final Provider<Tracking2Endpoint> tracking2EndpointProvider;

  public TrackingInjectionModule_ProvideTrackingEndpointsProviderFactory(
      TrackingInjectionModule module,
      Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider,
      Provider<TrackerEndpoint> reachTrackerEndpointProvider,
      Provider<Tracking2Endpoint> tracking2EndpointProvider) {
    this.toastDisplayingEndpointProvider = toastDisplayingEndpointProvider;
    this.reachTrackerEndpointProvider = reachTrackerEndpointProvider;
    this.tracking2EndpointProvider = tracking2EndpointProvider;
  }

  /**
   * Each call queries the three providers once, in constructor order, and wraps the results in a
   * new bundle.
   */
  @Override
  public final Object get() {
    return new TrackingEndpointsProvider(toastDisplayingEndpointProvider.get(), reachTrackerEndpointProvider.get(), tracking2EndpointProvider.get());
  }
}
