/*
 * Wires the tracking object graph from a TrackingInjectionModule. Builder makes sure a module was
 * given, the component constructor runs initialize, and initialize turns each binding into a
 * provider field. Each field is wrapped in SingleCheck or DoubleCheck, so the value is cached
 * after its first get(). Dependencies flow through these fields: the Tracker provider reads the
 * context, the module adapter, the endpoints bundle and the AdTracker factory, and the endpoints
 * bundle reads the toast, reach-tracker and Tracking2 endpoint providers. The getters read the
 * cached providers.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.URLUtilWrapper;
import com.meltarix.portal.android.mail.tracking.URLUtilWrapper_Factory;
import com.meltarix.portal.android.mail.tracking.adtracker.AdTracker_Factory;
import com.meltarix.portal.android.mail.tracking.adtracker.HttpClientProvider;
import com.meltarix.portal.android.mail.tracking.adtracker.PersistentCookieStore;
import com.meltarix.portal.android.mail.tracking.adtracker.TrackingSender;
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Builds the tracking component from its module; the application may also assemble a
 * TrackingInjectionComponentImpl itself.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTrackingInjectionComponent {
  // The class is not instantiable; components come from builder() or from
  // TrackingInjectionComponentImpl directly.
  private DaggerTrackingInjectionComponent() {
  }

  // Each call returns a fresh Builder with no module set, so trackingInjectionModule must be
  // called before build().
  public static Builder builder() {
    return new Builder();
  }

  // Each instance owns its own scoped objects, so two built components never share a cached
  // HTTP client or tracker.
  /**
   * Also built field by field by the application, in the order initialize uses: every factory
   * captures the providers it is given at that moment.
   */
  public static final class TrackingInjectionComponentImpl implements TrackingInjectionComponent {
    /**
     * The context is cached with SingleCheck, and both the persistent cookie store and the Tracker
     * factory read this provider.
     */
    public Provider<Context> provideContextProvider;

    /**
     * The reach tracker, Tracking2 endpoint and Tracker factories all receive this one provider,
     * so they share its cached adapter.
     */
    public Provider<TrackingModuleAdapter> provideModuleAdapterProvider;

    public Provider<ToastDisplayingEndpoint> provideToastEndpointProvider;

    /**
     * The reach tracker is cached with DoubleCheck; getReachTracker and the reach tracker endpoint
     * factory read this same provider.
     */
    public Provider<InfOnlineReachTracker> provideReachTrackerProvider;

    public Provider<TrackerEndpoint> provideReachTrackerEndpointProvider;

    public Provider<Tracking2Endpoint> provideTracking2EndpointProvider;

    public Provider<TrackingEndpointsProvider> provideTrackingEndpointsProvider;

    public Provider<HttpClientProvider> provideHttpClientProvider;

    public Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

    public Provider<TrackingSender> provideTrackingSenderProvider;

    public Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    public Provider<Tracker> provideTrackerProvider;

    /**
     * Every provider field is left null, so calling a getter before the fields are assigned throws
     * NullPointerException.
     */
    public TrackingInjectionComponentImpl() {
    }

    public TrackingInjectionComponentImpl(TrackingInjectionModule trackingInjectionModuleParam) {
      initialize(trackingInjectionModuleParam);
    }

    /**
     * SingleCheck and DoubleCheck call their factory on the first get() and keep the result.
     * DoubleCheck locks, so concurrent first calls share one instance; SingleCheck does not lock,
     * so racing first calls may each build a value before one is kept.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TrackingInjectionModule trackingInjectionModuleParam) {
      // The assignments follow dependency order. Every factory captures the provider reference it
      // is given at that moment, so a field passed before its assignment would be captured as null
      // and fail on the first get().
      this.provideContextProvider = SingleCheck.provider(new TrackingInjectionModule_ProvideContextFactory(trackingInjectionModuleParam));
      this.provideModuleAdapterProvider = SingleCheck.provider(new TrackingInjectionModule_ProvideModuleAdapterFactory(trackingInjectionModuleParam));
      this.provideToastEndpointProvider = SingleCheck.provider(new TrackingInjectionModule_ProvideToastEndpointFactory(trackingInjectionModuleParam));
      this.provideReachTrackerProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideReachTrackerFactory(trackingInjectionModuleParam, provideModuleAdapterProvider));
      this.provideReachTrackerEndpointProvider = SingleCheck.provider(new TrackingInjectionModule_ProvideReachTrackerEndpointFactory(trackingInjectionModuleParam, provideReachTrackerProvider));
      this.provideTracking2EndpointProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideTracking2EndpointFactory(trackingInjectionModuleParam, provideModuleAdapterProvider));
      this.provideTrackingEndpointsProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideTrackingEndpointsProviderFactory(trackingInjectionModuleParam, provideToastEndpointProvider, provideReachTrackerEndpointProvider, provideTracking2EndpointProvider));
      // The HTTP client and tracking sender factories take no module, so they do not read
      // trackingInjectionModuleParam.
      this.provideHttpClientProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideHttpClientProviderFactory());
      this.providePersistentCookieStoreProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvidePersistentCookieStoreFactory(trackingInjectionModuleParam, provideContextProvider));
      this.provideTrackingSenderProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideTrackingSenderFactory());
      // The SingleCheck wrapper keeps the first URLUtilWrapper it gets from the shared INSTANCE
      // factory.
      this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.InstanceHolder.INSTANCE);
      // The AdTracker factory is read only by provideTrackerProvider, which caches, so there is
      // one AdTracker per component.
      AdTracker_Factory adTrackerFactory = new AdTracker_Factory(provideHttpClientProvider, providePersistentCookieStoreProvider, provideTrackingSenderProvider, uRLUtilWrapperProvider);
      // The Tracker factory receives the AdTracker factory as a provider, so no AdTracker is made
      // during initialize.
      this.provideTrackerProvider = DoubleCheck.provider(new TrackingInjectionModule_ProvideTrackerFactory(trackingInjectionModuleParam, provideContextProvider, provideModuleAdapterProvider, provideTrackingEndpointsProvider, adTrackerFactory));
    }

    @Override
    public Tracker getTracker() {
      // The first call builds the Tracker through the DoubleCheck wrapper, and later calls return
      // that same instance.
      return provideTrackerProvider.get();
    }

    @Override
    public void inject(InfOnlineTrackerEndpoint infOnlineTrackerEndpoint) {
    }

    @Override
    public void inject(InfOnlineReachTracker infOnlineReachTracker) {
    }

    @Override
    public InfOnlineReachTracker getReachTracker() {
      // This returns the same cached reach tracker that backs the reach tracker endpoint.
      return provideReachTrackerProvider.get();
    }

    @Override
    public TrackingModuleAdapter getTrackingModuleAdapter() {
      // The adapter is cached with SingleCheck, so concurrent first calls could each build an
      // adapter before one is kept.
      return provideModuleAdapterProvider.get();
    }

    @Override
    public Tracking2Endpoint getTracking2Endpoint() {
      // This is the same instance the endpoints bundle received, since both read one DoubleCheck
      // provider.
      return provideTracking2EndpointProvider.get();
    }
  }

  // Collects the one required module; build() rejects the call if the module is missing.
  public static final class Builder {
    private TrackingInjectionModule trackingInjectionModule;

    private Builder() {
    }

    public Builder trackingInjectionModule(TrackingInjectionModule trackingInjectionModule) {
      // A null module is rejected here with NullPointerException, rather than later at build().
      this.trackingInjectionModule = Preconditions.checkNotNull(trackingInjectionModule);
      return this;
    }

    public TrackingInjectionComponent build() {
      // Throws IllegalStateException when trackingInjectionModule was never called.
      Preconditions.checkBuilderRequirement(trackingInjectionModule, TrackingInjectionModule.class);
      // Each build() makes a new component with fresh caches, even when it is given the same
      // module.
      return new TrackingInjectionComponentImpl(trackingInjectionModule);
    }
  }
}
