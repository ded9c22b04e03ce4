package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.BatchConverter_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point for the tracking2 graph. Instances come only from builder(), because the constructor
 * is private.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTracking2InjectionComponent {
  private DaggerTracking2InjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Tracking2InjectionModule tracking2InjectionModule;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException instead of being left for build() to
     * report.
     */
    public Builder tracking2InjectionModule(Tracking2InjectionModule tracking2InjectionModule) {
      this.tracking2InjectionModule = Preconditions.checkNotNull(tracking2InjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException when tracking2InjectionModule() was never called, because the
     * module is the only required input.
     */
    public Tracking2InjectionComponent build() {
      Preconditions.checkBuilderRequirement(tracking2InjectionModule, Tracking2InjectionModule.class);
      return new Tracking2InjectionComponentImpl(tracking2InjectionModule);
    }
  }

  // Each component instance holds its own providers, so scoped objects are shared within one
  // component and not across separately built components.
  public static final class Tracking2InjectionComponentImpl implements Tracking2InjectionComponent {
    private final Tracking2InjectionComponentImpl tracking2InjectionComponentImpl = this;

    private Provider<Tracking2ModuleAdapter> getModuleAdapterProvider;

    private Provider<TrackingDao> provideTrackingDaoProvider;

    private Provider<TrackingDatabase> provideTrackingDatabaseProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<TimeProvider> provideTimeProvider;

    private Provider<CoroutineDispatcher> getBackgroundDispatcherProvider;

    private Provider<Scheduler> provideSchedulerProvider;

    private Provider<EventStorage> eventStorageProvider;

    private Provider<Network> networkProvider;

    private Provider<Sender> senderProvider;

    private Provider<Storage> provideStorageProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<PayloadEnricher> provideMobileDeviceInfoEnricherProvider;

    private Provider<PayloadEnricher> provideClientEventDataEnricherProvider;

    private Provider<VisitTracker> visitTrackerProvider;

    private Provider<PayloadEnricher> provideVisitInfoDataEnricherProvider;

    private Provider<Set<PayloadEnricher>> setOfPayloadEnricherProvider;

    private Tracking2InjectionComponentImpl(Tracking2InjectionModule tracking2InjectionModuleParam) {

      initialize(tracking2InjectionModuleParam);

    }

    /**
     * Each provider is created after the providers it takes. Reordering these lines can pass a
     * still-null field into a factory.
     */
    private void initialize(final Tracking2InjectionModule tracking2InjectionModuleParam)  {
      // DoubleCheck caches the first result with locking, so scoped bindings are made once per
      // component even under concurrent access.
      this.getModuleAdapterProvider = DoubleCheck.provider(Tracking2InjectionModule_GetModuleAdapterFactory.create(tracking2InjectionModuleParam));
      // Reusable binding: SingleCheck caches without locking, so provideAppContext may run more
      // than once when threads race on first use.
      this.provideAppContextProvider = SingleCheck.provider(Tracking2InjectionModule_ProvideAppContextFactory.create(tracking2InjectionModuleParam));
      this.provideTrackingDatabaseProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDatabaseFactory.create(tracking2InjectionModuleParam, provideAppContextProvider));
      this.provideTrackingDaoProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDaoFactory.create(tracking2InjectionModuleParam, provideTrackingDatabaseProvider));
      this.provideTimeProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTimeProviderFactory.create(tracking2InjectionModuleParam));
      this.getBackgroundDispatcherProvider = DoubleCheck.provider(Tracking2InjectionModule_GetBackgroundDispatcherFactory.create(tracking2InjectionModuleParam));
      // Scheduler and event storage depend on each other, so the scheduler is bound through a delegate
      this.provideSchedulerProvider = new DelegateFactory<>();
      // Unscoped: each consumer asking for EventStorage gets a new instance, all sharing the same
      // DAO, dispatcher and scheduler.
      this.eventStorageProvider = EventStorage_Factory.create(provideTrackingDaoProvider, getBackgroundDispatcherProvider, getModuleAdapterProvider, provideTimeProvider, provideSchedulerProvider);
      this.networkProvider = Network_Factory.create(getModuleAdapterProvider, provideTimeProvider, getBackgroundDispatcherProvider);
      this.senderProvider = Sender_Factory.create(eventStorageProvider, networkProvider, getModuleAdapterProvider, BatchConverter_Factory.create());
      // This must run after eventStorageProvider and senderProvider exist. Until this line, get()
      // on the scheduler delegate throws, and setting it a second time also throws.
      DelegateFactory.setDelegate(provideSchedulerProvider, DoubleCheck.provider(Tracking2InjectionModule_ProvideSchedulerFactory.create(tracking2InjectionModuleParam, senderProvider, eventStorageProvider, provideTimeProvider)));
      this.provideStorageProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideStorageFactory.create(tracking2InjectionModuleParam, provideTrackingDaoProvider, provideTimeProvider, provideSchedulerProvider));
      this.provideMobileDeviceInfoEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory.create(tracking2InjectionModuleParam));
      this.provideClientEventDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideClientEventDataEnricherFactory.create(tracking2InjectionModuleParam, provideTimeProvider));
      this.visitTrackerProvider = VisitTracker_Factory.create(provideAppContextProvider, provideTimeProvider, getModuleAdapterProvider);
      this.provideVisitInfoDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory.create(tracking2InjectionModuleParam, visitTrackerProvider));
      // Holds three individual providers and no collection providers. A new set is assembled on
      // each get(), containing the cached enrichers.
      this.setOfPayloadEnricherProvider = SetFactory.<PayloadEnricher>builder(3, 0).addProvider(provideMobileDeviceInfoEnricherProvider).addProvider(provideClientEventDataEnricherProvider).addProvider(provideVisitInfoDataEnricherProvider).build();
      this.provideCollectorProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideCollectorFactory.create(tracking2InjectionModuleParam, provideStorageProvider, setOfPayloadEnricherProvider, getModuleAdapterProvider));
    }

    @Override
    public Tracking2ModuleAdapter provideModuleAdapter() {
      return getModuleAdapterProvider.get();
    }

    @Override
    public Collector provideCollector() {
      return provideCollectorProvider.get();
    }

    @Override
    public Set<PayloadEnricher> getEnricherSet() {
      // Builds a new set on every call, but the enrichers in it are the cached instances from
      // their DoubleCheck providers.
      return SetBuilder.<PayloadEnricher>newSetBuilder(3).add(provideMobileDeviceInfoEnricherProvider.get()).add(provideClientEventDataEnricherProvider.get()).add(provideVisitInfoDataEnricherProvider.get()).build();
    }
  }
}
