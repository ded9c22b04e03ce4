/*
 * Wraps the reach tracker in an endpoint. A single tracker instance is fetched, and its own
 * context and orientation helper are passed alongside it, so the endpoint and the tracker work
 * from the same objects.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingInjectionModule_ProvideReachTrackerEndpointFactory implements Factory {
  public final Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider;

  public TrackingInjectionModule_ProvideReachTrackerEndpointFactory(TrackingInjectionModule module,
      Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider) {
    this.infOnlineReachTrackerProvider = infOnlineReachTrackerProvider;
  }

  /**
   * The tracker is fetched once and both values are read from it, so all three constructor
   * arguments stay consistent. Calling the provider once per argument might not yield the same
   * tracker.
   */
  @Override
  public final Object get() {
    InfOnlineReachTracker infOnlineReachTracker = infOnlineReachTrackerProvider.get();
    return new InfOnlineTrackerEndpoint(infOnlineReachTracker.getContext(), infOnlineReachTracker, infOnlineReachTracker.getOrientationUtil());
  }
}
