/*
 * Builds the object graph for outbox syncing from one required OutboxSyncInjectionModule: the
 * Builder checks that the module was set, and the component wires all its providers once, in its
 * constructor. The accessors and inject methods then read from those providers, so one component
 * hands out the same cached database, DAOs, repo, dispatcher, operation and helpers on repeated
 * calls, while the account cleaner, the monitoring and the network executor are built fresh.
 * OutboxSyncWorker and OutboxSyncOperationProvider receive their fields through the static setters
 * of their member injectors. Each build() makes a separate graph, so instances are shared only
 * within one component.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxAccountCleaner;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider_MembersInjector;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

@DaggerGenerated
public final class DaggerOutboxSyncInjectionComponent {
  private DaggerOutboxSyncInjectionComponent() {
  }

  /**
   * The component type has only a private constructor and no static members apart from this
   * method, so graphs are made only through the Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class OutboxSyncInjectionComponentImpl implements OutboxSyncInjectionComponent {
    private final OutboxSyncInjectionModule outboxSyncInjectionModule;

    private final OutboxSyncInjectionComponentImpl outboxSyncInjectionComponentImpl = this;

    /**
     * The providers are assigned in initialize rather than where they are declared, because each
     * one wraps a factory that takes providers built earlier in that method.
     */
    private Provider<OutboxDatabase> provideOutboxDatabaseProvider;

    private Provider<OutboxDao> provideDatabaseDaoProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OutboxAttachmentDao> provideAttachmentDaoProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<OutboxRepo> outboxRepoProvider;

    private Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider;

    private Provider<OutboxSyncModuleAdapter> provideOutboxSyncModulesAdapterProvider;

    private Provider<OutboxNetworkExecutor> outboxNetworkExecutorProvider;

    private Provider<MailErrorsNotificationHelper> mailErrorsNotificationHelperProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<OutboxSyncOperation> outboxSyncOperationProvider;

    private Provider<OutboxSyncOperationProvider> outboxSyncOperationProvider2;

    /**
     * Keeps the module after initialize so worker injection can build a monitoring factory from it
     * on each call.
     */
    private OutboxSyncInjectionComponentImpl(OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
      this.outboxSyncInjectionModule = outboxSyncInjectionModuleParam;
      initialize(outboxSyncInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
      // Order matters: each provider must be assigned before a later factory receives it. DoubleCheck
      // keeps one instance and locks while creating it. SingleCheck also keeps one instance but may
      // call its factory more than once if threads race.
      this.provideContextProvider = SingleCheck.provider(new OutboxSyncInjectionModule_ProvideContextFactory(outboxSyncInjectionModuleParam));
      // DoubleCheck gives one OutboxDatabase per component; both DAO providers below take this
      // provider, so both DAOs come from the same database object.
      this.provideOutboxDatabaseProvider = DoubleCheck.provider(new OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory(outboxSyncInjectionModuleParam, provideContextProvider));
      this.provideDatabaseDaoProvider = DoubleCheck.provider(new OutboxSyncInjectionModule_ProvideDatabaseDaoFactory(outboxSyncInjectionModuleParam, provideOutboxDatabaseProvider));
      this.provideAttachmentDaoProvider = DoubleCheck.provider(new OutboxSyncInjectionModule_ProvideAttachmentDaoFactory(outboxSyncInjectionModuleParam, provideOutboxDatabaseProvider));
      // One tracking helper per component, built from the cached context and handed only to
      // workers.
      this.networkStateTrackingHelperProvider = SingleCheck.provider((Provider<NetworkStateTrackingHelper>) new NetworkStateTrackingHelper_Factory(provideContextProvider));
      this.enqueuerProvider = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideContextProvider));
      // The repo and the operation each build their own RepresentationConverter.
      this.outboxRepoProvider = DoubleCheck.provider(new OutboxRepo_Factory(provideDatabaseDaoProvider, provideAttachmentDaoProvider, enqueuerProvider));
      // The dispatcher factory is itself a holder singleton, and DoubleCheck adds one cached
      // dispatcher per component; the public getter and the operation factory both receive this
      // same provider.
      this.mailSendingEventDispatcherProvider = DoubleCheck.provider(MailSendingEventDispatcher_Factory.InstanceHolder.INSTANCE);
      // One module adapter per component, taken by the network executor, the notification helper,
      // the operation, every worker and the public getter.
      this.provideOutboxSyncModulesAdapterProvider = SingleCheck.provider(new OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory(outboxSyncInjectionModuleParam));
      // The network executor has no cache: every get() builds a new one with its own parser.
      final OutboxNetworkExecutor_Factory outboxNetworkExecutorFactory = new OutboxNetworkExecutor_Factory(provideOutboxSyncModulesAdapterProvider, new OutboxSyncInjectionModule_ProvideMonitoringFactory(outboxSyncInjectionModuleParam), new AddressParser_Factory());
      // The field and the operation factory below hold the very same uncached factory object, so
      // whatever executor the operation gets is built new from it.
      this.outboxNetworkExecutorProvider = outboxNetworkExecutorFactory;
      // One notification helper per component, shared by the operation and every injected worker.
      this.mailErrorsNotificationHelperProvider = SingleCheck.provider(new MailErrorsNotificationHelper_Factory(provideContextProvider, provideOutboxSyncModulesAdapterProvider));
      // Cached per component and read only by the operation factory below.
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // Worker injection, the OutboxSyncOperationProvider field injection and the cached provider
      // built below all draw from this one cached operation, which wraps both DAOs, the executor
      // factory and the cached helpers.
      this.outboxSyncOperationProvider = SingleCheck.provider(new OutboxSyncOperation_Factory(provideDatabaseDaoProvider, provideAttachmentDaoProvider, outboxNetworkExecutorFactory, provideOutboxSyncModulesAdapterProvider, mailErrorsNotificationHelperProvider, mailSendingEventDispatcherProvider, timeRetrieverProvider));
      // This cached object, returned by getOutboxSyncOperationProvider, is built by its factory
      // from the operation provider; inject(OutboxSyncOperationProvider) sets the field on
      // instances made elsewhere.
      this.outboxSyncOperationProvider2 = SingleCheck.provider(OutboxSyncOperationProvider_Factory.create(outboxSyncOperationProvider));
    }

    @Override
    public OutboxRepo getOutboxRepo() {
      return outboxRepoProvider.get();
    }

    @Override
    public MailSendingEventDispatcher getMailSendingEventDispatcher() {
      return mailSendingEventDispatcherProvider.get();
    }

    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
      return outboxSyncOperationProvider2.get();
    }

    @Override
    public OutboxAccountCleaner getOutboxAccountCleaner() {
      // Not cached: every call builds a new cleaner, but all of them wrap the one cached
      // OutboxDao.
      return new OutboxAccountCleaner(provideDatabaseDaoProvider.get());
    }

    @Override
    public void inject(OutboxSyncWorker outboxRepo) {
      injectOutboxSyncWorker(outboxRepo);
    }

    @Override
    public void inject(OutboxSyncOperationProvider outboxSyncOperationProvider) {
      injectOutboxSyncOperationProvider(outboxSyncOperationProvider);
    }

    @Override
    public OutboxSyncModuleAdapter getOutboxSyncModuleAdapter() {
      return provideOutboxSyncModulesAdapterProvider.get();
    }

    /**
     * Sets the six worker fields in the same order as
     * OutboxSyncWorker_MembersInjector.injectMembers, but reads this component's providers
     * directly, and returns the same instance it was given.
     */
    private OutboxSyncWorker injectOutboxSyncWorker(OutboxSyncWorker instance) {
      OutboxSyncWorker_MembersInjector.injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
      OutboxSyncWorker_MembersInjector.injectOutboxSyncModuleAdapter(instance, provideOutboxSyncModulesAdapterProvider.get());
      OutboxSyncWorker_MembersInjector.injectOutboxRepo(instance, outboxRepoProvider.get());
      // The monitoring comes straight from the module on every worker injection.
      OutboxSyncWorker_MembersInjector.injectMonitoring(instance, new OutboxSyncInjectionModule_ProvideMonitoringFactory(outboxSyncInjectionModule).get());
      OutboxSyncWorker_MembersInjector.injectNetworkStateTrackingHelper(instance, networkStateTrackingHelperProvider.get());
      OutboxSyncWorker_MembersInjector.injectMailsErrorsNotificationHelper(instance, mailErrorsNotificationHelperProvider.get());
      return instance;
    }

    /**
     * Sets the single operation field from the cached operation provider, so every injected
     * instance gets the same operation.
     */
    private OutboxSyncOperationProvider injectOutboxSyncOperationProvider(OutboxSyncOperationProvider instance) {
      OutboxSyncOperationProvider_MembersInjector.injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
      return instance;
    }

    @Override
    public void inject(OutboxRepo outboxRepo) {
    }
  }

  public static final class Builder {
    private OutboxSyncInjectionModule outboxSyncInjectionModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on null, so a missing module is reported when it is passed in
     * rather than later during build().
     */
    public Builder outboxSyncInjectionModule(OutboxSyncInjectionModule outboxSyncInjectionModule) {
      this.outboxSyncInjectionModule = Preconditions.checkNotNull(outboxSyncInjectionModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws when the module setter was never called; each call builds a
     * new component with its own caches, even from the same builder.
     */
    public OutboxSyncInjectionComponent build() {
      Preconditions.checkBuilderRequirement(outboxSyncInjectionModule, OutboxSyncInjectionModule.class);
      return new OutboxSyncInjectionComponentImpl(outboxSyncInjectionModule);
    }
  }
}
