package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.lib.tracking.HttpClientProvider;
import com.meltarix.portal.android.lib.tracking.PersistentCookieStore;
import com.meltarix.portal.android.lib.tracking.TrackingSender;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.AdTracker;
import com.meltarix.portal.android.mail.tracking.AdTracker_Factory;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.PixelSender;
import com.meltarix.portal.android.mail.tracking.PixelSender_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.URLUtilWrapper;
import com.meltarix.portal.android.mail.tracking.URLUtilWrapper_Factory;
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * builder() is the only way to obtain this component, because the constructor is private.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTrackingInjectionComponent {
  private DaggerTrackingInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each instance owns its own scoped objects, so two built components never share a cached
  // database, HTTP client or tracker.
  private static final class TrackingInjectionComponentImpl implements TrackingInjectionComponent {
    private final TrackingInjectionComponentImpl trackingInjectionComponentImpl = this;

    private Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider;

    private Provider<PixelOperationFactory> pixelOperationFactoryProvider;

    private Provider<OperationQueue> provideTrackingOperationQueueProvider;

    private Provider<Context> provideContextProvider;

    private Provider<TrackingModuleAdapter> provideModuleAdapterProvider;

    private Provider<UserAgentIdProvider> userAgentIdProvider;

    private Provider<BrainDatabase> provideBrainDatabaseProvider;

    private Provider<BrainTrackingEventDao> provideDatabaseDaoProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

    private Provider<BrainEndpoint> provideBrainEndpointProvider;

    private Provider<TropEndpoint> provideTropEndpointProvider;

    private Provider<ToastDisplayingEndpoint> provideToastEndpointProvider;

    private Provider<InfOnlineReachTracker> provideReachTrackerProvider;

    private Provider<TrackerEndpoint> provideReachTrackerEndpointProvider;

    private Provider<Tracking2Endpoint> provideTracking2EndpointProvider;

    private Provider<TrackingEndpointsProvider> provideTrackingEndpointsProvider;

    private Provider<HttpClientProvider> provideHttpClientProvider;

    private Provider<Request.Builder> provideOkHttpRequestBuilderProvider;

    private Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

    private Provider<TrackingSender> provideTrackingSenderProvider;

    private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    private Provider<AdTracker> adTrackerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<PixelSender> pixelSenderProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OperationQueueHandle> provideTrackingOperationQueueHandleProvider;

    private TrackingInjectionComponentImpl(TrackingInjectionModule trackingInjectionModuleParam) {

      // initialize2 reads fields assigned in initialize, so these two calls must stay in this
      // order.
      initialize(trackingInjectionModuleParam);
      initialize2(trackingInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackingInjectionModule trackingInjectionModuleParam) {
      // The assignments follow dependency order. Every create() captures the provider reference it
      // is given at that moment, so a field passed before its assignment would be captured as null
      // and fail on the first get().
      this.provideContextProvider = SingleCheck.provider(TrackingInjectionModule_ProvideContextFactory.create(trackingInjectionModuleParam));
      this.provideModuleAdapterProvider = SingleCheck.provider(TrackingInjectionModule_ProvideModuleAdapterFactory.create(trackingInjectionModuleParam));
      // Unscoped: each consumer that asks gets a new UserAgentIdProvider.
      this.userAgentIdProvider = UserAgentIdProvider_Factory.create(provideContextProvider);
      // DoubleCheck builds one instance per component, lazily and even under concurrent get().
      // SingleCheck also memoizes but may call its factory more than once when raced.
      this.provideBrainDatabaseProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainDatabaseFactory.create(trackingInjectionModuleParam, provideContextProvider));
      this.provideDatabaseDaoProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideDatabaseDaoFactory.create(trackingInjectionModuleParam, provideBrainDatabaseProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.provideOkHttpClientProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideOkHttpClientFactory.create(trackingInjectionModuleParam));
      // Wrapped here, so every pixel operation and everything downstream uses one PixelSender and
      // one OkHttpClient.
      this.pixelSenderProvider = DoubleCheck.provider(PixelSender_Factory.create(provideOkHttpClientProvider, timeRetrieverProvider));
      // Unscoped, like the retry scheduler below: each get() yields a new PixelOperationFactory,
      // each built from the same cached PixelSender.
      this.pixelOperationFactoryProvider = PixelOperationFactory_Factory.create(pixelSenderProvider);
      this.retryPixelSendingSchedulerProvider = RetryPixelSendingScheduler_Factory.create(provideContextProvider);
      // The handle is built once. The queue below is derived from this same handle, and the
      // enqueuer is derived from that queue.
      this.provideTrackingOperationQueueHandleProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory.create(trackingInjectionModuleParam, provideContextProvider, pixelOperationFactoryProvider, PixelOperationQueueDependencyHandler_Factory.create(), retryPixelSendingSchedulerProvider, PixelOperationQueueModuleAdapter_Factory.create()));
      this.provideTrackingOperationQueueProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueFactory.create(trackingInjectionModuleParam, provideTrackingOperationQueueHandleProvider));
      this.pixelOperationEnqueuerProvider = DoubleCheck.provider(PixelOperationEnqueuer_Factory.create(pixelOperationFactoryProvider, provideTrackingOperationQueueProvider));
      // This is the deepest chain here: the first get() forces the database, DAO, time source and
      // whole pixel queue to be built.
      this.provideBrainEndpointProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainEndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider, userAgentIdProvider, provideDatabaseDaoProvider, timeRetrieverProvider, pixelOperationEnqueuerProvider));
      this.provideTropEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideTropEndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      this.provideToastEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideToastEndpointFactory.create(trackingInjectionModuleParam));
      // Cached once, so getReachTracker() and the reach tracker endpoint both receive the same
      // InfOnlineReachTracker.
      this.provideReachTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideReachTrackerFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      this.provideReachTrackerEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideReachTrackerEndpointFactory.create(trackingInjectionModuleParam, provideReachTrackerProvider));
      this.provideTracking2EndpointProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTracking2EndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      // Getting the endpoints provider builds all five endpoints at once, including the Brain
      // chain above.
      this.provideTrackingEndpointsProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingEndpointsProviderFactory.create(trackingInjectionModuleParam, provideBrainEndpointProvider, provideTropEndpointProvider, provideToastEndpointProvider, provideReachTrackerEndpointProvider, provideTracking2EndpointProvider));
      this.provideHttpClientProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideHttpClientProviderFactory.create(trackingInjectionModuleParam));
      this.provideOkHttpRequestBuilderProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideOkHttpRequestBuilderFactory.create(trackingInjectionModuleParam));
      this.providePersistentCookieStoreProvider = DoubleCheck.provider(TrackingInjectionModule_ProvidePersistentCookieStoreFactory.create(trackingInjectionModuleParam, provideContextProvider));
      this.provideTrackingSenderProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingSenderFactory.create(trackingInjectionModuleParam));
      this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final TrackingInjectionModule trackingInjectionModuleParam) {
      // Unscoped, but read only by provideTrackerProvider, which caches. In practice that leaves
      // one AdTracker per component.
      this.adTrackerProvider = AdTracker_Factory.create(provideHttpClientProvider, provideOkHttpRequestBuilderProvider, providePersistentCookieStoreProvider, provideTrackingSenderProvider, uRLUtilWrapperProvider);
      this.provideTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackerFactory.create(trackingInjectionModuleParam, provideContextProvider, provideModuleAdapterProvider, provideTrackingEndpointsProvider, adTrackerProvider));
    }

    @Override
    public Tracker getTracker() {
      // Returns the component-wide Tracker. The first call builds it and all its dependencies on
      // the calling thread.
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
      // Returns the same instance that backs the reach tracker endpoint.
      return provideReachTrackerProvider.get();
    }

    @Override
    public TrackingModuleAdapter getTrackingModuleAdapter() {
      return provideModuleAdapterProvider.get();
    }

    @Override
    public BrainEndpoint getBrainEndpoint() {
      return provideBrainEndpointProvider.get();
    }

    @Override
    public Tracking2Endpoint getTracking2Endpoint() {
      return provideTracking2EndpointProvider.get();
    }
  }

  public static final class Builder {
    private TrackingInjectionModule trackingInjectionModule;

    private Builder() {
    }

    public Builder trackingInjectionModule(TrackingInjectionModule trackingInjectionModule) {
      // Rejects null at once with a NullPointerException, rather than at build().
      this.trackingInjectionModule = Preconditions.checkNotNull(trackingInjectionModule);
      return this;
    }

    public TrackingInjectionComponent build() {
      // Throws IllegalStateException if trackingInjectionModule(...) was never called. Each
      // build() makes a new component with its own singletons.
      Preconditions.checkBuilderRequirement(trackingInjectionModule, TrackingInjectionModule.class);
      return new TrackingInjectionComponentImpl(trackingInjectionModule);
    }
  }
}
