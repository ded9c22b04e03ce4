/*
 * Chooses and builds the tracker. It returns a CollectorTracker when the module adapter reports an
 * instrumentation test. Otherwise it returns a CommonTracker given the context, the adapter, a
 * fixed three-endpoint list and the ad tracker. The endpoint bundle supplies the toast, reach and
 * tracking2 endpoints for that list.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.CollectorTracker;
import com.meltarix.portal.android.mail.tracking.CommonTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.adtracker.AdTracker;
import com.meltarix.portal.android.mail.tracking.adtracker.AdTracker_Factory;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrackingInjectionModule_ProvideTrackerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<TrackingModuleAdapter> trackingModuleAdapterProvider;

  public final Provider<TrackingEndpointsProvider> trackingEndpointsProvider;

  /**
   * This is held as the concrete AdTracker_Factory rather than a Provider, so its Object result
   * must be cast in get.
   */
  public final AdTracker_Factory adTrackerProvider;

  public TrackingInjectionModule_ProvideTrackerFactory(TrackingInjectionModule module,
      Provider<Context> contextProvider,
      Provider<TrackingModuleAdapter> trackingModuleAdapterProvider,
      Provider<TrackingEndpointsProvider> trackingEndpointsProvider,
      AdTracker_Factory adTrackerProvider) {
    this.contextProvider = contextProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.trackingEndpointsProvider = trackingEndpointsProvider;
    this.adTrackerProvider = adTrackerProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    TrackingModuleAdapter trackingModuleAdapter = trackingModuleAdapterProvider.get();
    TrackingEndpointsProvider endpointsProvider = trackingEndpointsProvider.get();
    // All four dependencies are resolved before the test check. The ad tracker and the endpoint
    // bundle are therefore built even on the collector path, where none of them is passed on.
    AdTracker adTracker = (AdTracker) adTrackerProvider.get();
    // Instrumentation tests only collect events instead of sending them
    if (trackingModuleAdapter.isInstrumentationTest()) {
      return new CollectorTracker();
    }
    // The list order is fixed as toast, reach, tracking2, and the CommonTracker receives the
    // endpoints in that order.
    List<TrackerEndpoint> endpoints = CollectionsKt.listOf(new TrackerEndpoint[]{endpointsProvider.getToastDisplayingEndpoint(),
        endpointsProvider.getReachTrackerEndpoint(), endpointsProvider.getTracking2Endpoint()});
    return new CommonTracker(context, trackingModuleAdapter, endpoints, adTracker);
  }
}
