/*
 * Produces TrackingEndpointsProvider objects for Dagger. The constructor keeps five endpoint
 * providers. Each get() asks every one of them for a value, left to right, and hands the values to
 * newInstance, which calls the TrackingEndpointsProvider constructor. The factory keeps no
 * instance, and its empty scope metadata marks the binding as unscoped, so each get() yields a new
 * bundle unless a caching wrapper sits around the factory.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingEndpointsProvider_Factory implements Factory<TrackingEndpointsProvider> {
  /**
   * Providers are stored rather than values, so each get() receives whatever fresh or cached value
   * each provider returns.
   */
  private final Provider<BrainEndpoint> brainEndpointProvider;

  private final Provider<TropEndpoint> tropEndpointProvider;

  private final Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider;

  private final Provider<TrackerEndpoint> reachTrackerEndpointProvider;

  private final Provider<Tracking2Endpoint> tracking2EndpointProvider;

  /**
   * The providers are stored without being called, so building the factory creates no endpoints.
   */
  public TrackingEndpointsProvider_Factory(Provider<BrainEndpoint> brainEndpointProvider,
      Provider<TropEndpoint> tropEndpointProvider,
      Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider,
      Provider<TrackerEndpoint> reachTrackerEndpointProvider,
      Provider<Tracking2Endpoint> tracking2EndpointProvider) {
    this.brainEndpointProvider = brainEndpointProvider;
    this.tropEndpointProvider = tropEndpointProvider;
    this.toastDisplayingEndpointProvider = toastDisplayingEndpointProvider;
    this.reachTrackerEndpointProvider = reachTrackerEndpointProvider;
    this.tracking2EndpointProvider = tracking2EndpointProvider;
  }

  @Override
  public TrackingEndpointsProvider get() {
    // If any provider throws, the providers after it in the argument list are not called and no
    // bundle is built.
    return newInstance(brainEndpointProvider.get(), tropEndpointProvider.get(), toastDisplayingEndpointProvider.get(), reachTrackerEndpointProvider.get(), tracking2EndpointProvider.get());
  }

  /**
   * A static alias for the constructor, with the same argument order.
   */
  public static TrackingEndpointsProvider_Factory create(
      Provider<BrainEndpoint> brainEndpointProvider, Provider<TropEndpoint> tropEndpointProvider,
      Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider,
      Provider<TrackerEndpoint> reachTrackerEndpointProvider,
      Provider<Tracking2Endpoint> tracking2EndpointProvider) {
    return new TrackingEndpointsProvider_Factory(brainEndpointProvider, tropEndpointProvider, toastDisplayingEndpointProvider, reachTrackerEndpointProvider, tracking2EndpointProvider);
  }

  /**
   * TrackingEndpointsProvider's constructor takes the toast, reach tracker and Tracking2 endpoints,
   * in that order; the brain and trop endpoints are not passed on. The reach tracker slot is typed
   * only as TrackerEndpoint, so any TrackerEndpoint fits it.
   */
  public static TrackingEndpointsProvider newInstance(BrainEndpoint brainEndpoint,
      TropEndpoint tropEndpoint, ToastDisplayingEndpoint toastDisplayingEndpoint,
      TrackerEndpoint reachTrackerEndpoint, Tracking2Endpoint tracking2Endpoint) {
    return new TrackingEndpointsProvider(toastDisplayingEndpoint, reachTrackerEndpoint, tracking2Endpoint);
  }
}
