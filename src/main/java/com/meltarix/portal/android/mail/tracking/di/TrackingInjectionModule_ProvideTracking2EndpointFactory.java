/*
 * Builds the tracking2 endpoint from the module adapter's collector, a fresh
 * AnalyticsEventTransformer and a reference to the adapter's validation-flag getter.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import com.meltarix.portal.android.mail.tracking2.dsl.AnalyticsEventTransformer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingInjectionModule_ProvideTracking2EndpointFactory implements Factory {
  public final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideTracking2EndpointFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    TrackingModuleAdapter moduleAdapter = moduleAdapterProvider.get();
    AnalyticsEventTransformer transformer = new AnalyticsEventTransformer();
    // The collector is read once here. The validation flag is passed as a method reference
    // instead, so the endpoint can read the adapter's current value each time it invokes it.
    return new Tracking2Endpoint(moduleAdapter.getTracking2Collector(), transformer,
        moduleAdapter::getTracking2ValidationEnabled);
  }
}
