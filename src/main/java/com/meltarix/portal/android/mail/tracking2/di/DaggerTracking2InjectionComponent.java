/*
 * Wires the tracking2 object graph from the Dagger module and the four instances the host passes
 * in. The database, DAO, scheduler, storage, visit tracker, six payload enrichers, collector and
 * visit id provider are each created on first use and then reused. The time, dispatcher, event
 * storage, network and sender providers are not memoized. initialize() runs once from the
 * constructor; after that, work happens only through provider get() calls, such as
 * provideCollector() pulling the storage, the enricher set and remote configs.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;
import com.meltarix.portal.android.lib.appmon.Monitoring;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.VisitIdProvider;
import com.meltarix.portal.android.mail.tracking2.internal.enricher.VariantInfoEnricher_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import java.util.Set;

/**
 * Entry point for the tracking2 graph. The host app creates the component with the instances that
 * the graph binds: the application context, the module adapter, the app monitoring and the remote
 * configs repository.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTracking2InjectionComponent {
  // Private and empty, so the outer class serves only as a namespace for the component
  // implementation and cannot be instantiated from outside.
  private DaggerTracking2InjectionComponent() {
  }

  // The private provider fields are assigned only in initialize(), so each memoized binding yields
  // one object for the life of this component.
  public static final class Tracking2InjectionComponentImpl implements Tracking2InjectionComponent {
    private final Tracking2InjectionComponentImpl tracking2InjectionComponentImpl = this;

    /**
     * Raw InstanceFactory wrappers around the constructor arguments. Their get() returns the exact
     * object that was passed in, so plain instances can be used wherever a provider is expected.
     */
    private InstanceFactory appContextProvider;

    private InstanceFactory moduleAdapterProvider;

    private InstanceFactory monitoringProvider;

    private InstanceFactory remoteConfigsRepositoryProvider;

    private Provider<TrackingDatabase> provideTrackingDatabaseProvider;

    private Provider<TrackingDao> provideTrackingDaoProvider;

    private Provider timeProvider;

    private Provider backgroundDispatcherProvider;

    private DelegateFactory provideSchedulerProvider;

    private EventStorage_Factory eventStorageProvider;

    private Network_Factory networkProvider;

    private Sender_Factory senderProvider;

    private Provider<Storage> provideStorageProvider;

    private Provider<VisitTracker> visitTrackerProvider;

    private Provider<PayloadEnricher> provideMobileDeviceInfoEnricherProvider;

    private Provider<PayloadEnricher> provideClientEventDataEnricherProvider;

    private Provider<PayloadEnricher> provideVisitInfoDataEnricherProvider;

    private Provider<PayloadEnricher> provideAppSettingsEnricherProvider;

    private Provider<PayloadEnricher> provideAccountSettingsEnricherProvider;

    private Provider<PayloadEnricher> provideVariantInfoEnricherProvider;

    private SetFactory setOfPayloadEnricherProvider;

    /**
     * The visit id provider is built from the same memoized visit tracker as the visit info
     * enricher, so both work on one tracker.
     */
    public Provider<VisitIdProvider> provideVisitIdProvider;

    public Provider<Collector> provideCollectorProvider;

    /**
     * The constructor only forwards its arguments. All wiring happens in initialize(), so the
     * component is usable as soon as the constructor returns.
     */
    public Tracking2InjectionComponentImpl(Tracking2InjectionModule tracking2InjectionModuleParam,
        Context appContext, Tracking2ModuleAdapter moduleAdapter, Monitoring monitoring,
        RemoteConfigsRepository remoteConfigsRepository) {
      initialize(tracking2InjectionModuleParam, appContext, moduleAdapter, monitoring, remoteConfigsRepository);
    }

    /**
     * Order matters: each factory takes the providers created before it. The scheduler and the
     * event storage need each other, so the scheduler is a DelegateFactory that is set once the
     * sender exists.
     */
    private void initialize(final Tracking2InjectionModule module, final Context appContext,
        final Tracking2ModuleAdapter moduleAdapter, final Monitoring monitoring,
        final RemoteConfigsRepository remoteConfigsRepository) {
      // InstanceFactory.create rejects null, so all four host instances must be non-null or
      // construction fails here.
      this.appContextProvider = (InstanceFactory) InstanceFactory.create(appContext);
      this.moduleAdapterProvider = (InstanceFactory) InstanceFactory.create(moduleAdapter);
      this.monitoringProvider = (InstanceFactory) InstanceFactory.create(monitoring);
      this.remoteConfigsRepositoryProvider = (InstanceFactory) InstanceFactory.create(remoteConfigsRepository);
      // The database is memoized and built from the context, and the DAO below is memoized on top
      // of it, so every consumer shares one database and one DAO.
      this.provideTrackingDatabaseProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideTrackingDatabaseFactory(module, appContextProvider));
      this.provideTrackingDaoProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideTrackingDaoFactory(module, provideTrackingDatabaseProvider));
      // These have no DoubleCheck wrapper, so each get() goes back to the module factory.
      this.timeProvider = new Tracking2InjectionModule_ProvideTimeProviderFactory();
      this.backgroundDispatcherProvider = new Tracking2InjectionModule_GetBackgroundDispatcherFactory();
      // Calling get() on this placeholder throws IllegalStateException until setDelegate() below
      // has run.
      this.provideSchedulerProvider = new DelegateFactory<>();
      this.eventStorageProvider = new EventStorage_Factory(provideTrackingDaoProvider, remoteConfigsRepositoryProvider, timeProvider, provideSchedulerProvider);
      this.networkProvider = new Network_Factory(moduleAdapterProvider, timeProvider, backgroundDispatcherProvider);
      // The sender takes the event storage and network factories, so both must exist first. Its
      // factory is what the scheduler delegate needs.
      this.senderProvider = new Sender_Factory(eventStorageProvider, networkProvider, moduleAdapterProvider);
      // The scheduler is memoized, so once the delegate is set, every get() on the placeholder
      // returns the same scheduler.
      DelegateFactory.setDelegate(provideSchedulerProvider, DoubleCheck.provider(new Tracking2InjectionModule_ProvideSchedulerFactory(module, senderProvider, eventStorageProvider, moduleAdapterProvider, remoteConfigsRepositoryProvider, timeProvider)));
      // Storage is built through the module rather than EventStorage_Factory, from the same four
      // providers. It is memoized, so the collector always sees one storage.
      this.provideStorageProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideStorageFactory(module, provideTrackingDaoProvider, remoteConfigsRepositoryProvider, timeProvider, provideSchedulerProvider));
      // One visit tracker, so every event of a visit carries the same visit id.
      this.visitTrackerProvider = DoubleCheck.provider(new VisitTracker_Factory(appContextProvider, timeProvider, remoteConfigsRepositoryProvider));
      // Each enricher is memoized. Four read only the module adapter, the client event data
      // enricher also reads time, and the visit info enricher reads the shared visit tracker.
      this.provideMobileDeviceInfoEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(module, moduleAdapterProvider));
      this.provideClientEventDataEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(module, moduleAdapterProvider, timeProvider));
      this.provideVisitInfoDataEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(module, visitTrackerProvider));
      this.provideAppSettingsEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideAppSettingsEnricherFactory(module, moduleAdapterProvider));
      this.provideAccountSettingsEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory(module, moduleAdapterProvider));
      // VariantInfoEnricher_Factory is built inline and passed straight to the module method, so
      // it is not kept as a field and only this binding uses it.
      this.provideVariantInfoEnricherProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideVariantInfoEnricherFactory(module, new VariantInfoEnricher_Factory(moduleAdapterProvider)));
      // Sized for six single providers and zero collection providers, matching the six addProvider
      // calls. Each get() on the set asks all six providers, which return their memoized
      // enrichers.
      this.setOfPayloadEnricherProvider = SetFactory.<PayloadEnricher>builder(6, 0).addProvider(provideMobileDeviceInfoEnricherProvider).addProvider(provideClientEventDataEnricherProvider).addProvider(provideVisitInfoDataEnricherProvider).addProvider(provideAppSettingsEnricherProvider).addProvider(provideAccountSettingsEnricherProvider).addProvider(provideVariantInfoEnricherProvider).build();
      // The collector is memoized and reads the storage binding, not eventStorageProvider, plus
      // the enricher set and remote configs.
      this.provideCollectorProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideCollectorFactory(module, provideStorageProvider, setOfPayloadEnricherProvider, remoteConfigsRepositoryProvider));
      this.provideVisitIdProvider = DoubleCheck.provider(new Tracking2InjectionModule_ProvideVisitIdProviderFactory(module, visitTrackerProvider));
    }

    @Override
    public Tracking2ModuleAdapter provideModuleAdapter() {
      // The cast is needed because the field is a raw InstanceFactory. It returns the exact
      // adapter given to the constructor.
      return (Tracking2ModuleAdapter) moduleAdapterProvider.get();
    }

    @Override
    public Collector provideCollector() {
      // The first call creates the memoized collector; every later call returns that same object.
      return provideCollectorProvider.get();
    }

    @Override
    public Set<PayloadEnricher> getEnricherSet() {
      // Cast from the raw SetFactory; the set holds the memoized instances from the six enricher
      // providers.
      return (Set<PayloadEnricher>) setOfPayloadEnricherProvider.get();
    }
  }
}
