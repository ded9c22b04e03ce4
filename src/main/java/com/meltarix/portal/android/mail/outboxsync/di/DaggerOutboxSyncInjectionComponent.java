package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter_Factory;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxAccountCleaner;
import com.meltarix.portal.android.mail.outboxsync.helper.Rfc822TokenizerWrapper_Factory;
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
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Build instances through builder(), which requires an OutboxSyncInjectionModule.
 */
@DaggerGenerated
public final class DaggerOutboxSyncInjectionComponent {
  private DaggerOutboxSyncInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Cached providers live in this object, so a "single" instance is single per component, not per
   * process.
   */
  private static final class OutboxSyncInjectionComponentImpl implements OutboxSyncInjectionComponent {
    private final OutboxSyncInjectionModule outboxSyncInjectionModule;

    private final OutboxSyncInjectionComponentImpl outboxSyncInjectionComponentImpl = this;

    private Provider<OutboxDatabase> provideOutboxDatabaseProvider;

    private Provider<OutboxDao> provideDatabaseDaoProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OutboxAttachmentDao> provideAttachmentDaoProvider;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<OutboxRepo> outboxRepoProvider;

    private Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider;

    private Provider<OutboxSyncModuleAdapter> provideOutboxSyncModulesAdapterProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<OutboxNetworkExecutor> outboxNetworkExecutorProvider;

    private Provider<MailErrorsNotificationHelper> mailErrorsNotificationHelperProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<OutboxSyncOperation> outboxSyncOperationProvider;

    private Provider<OutboxSyncOperationProvider> outboxSyncOperationProvider2;

    private OutboxSyncInjectionComponentImpl(OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
      this.outboxSyncInjectionModule = outboxSyncInjectionModuleParam;
      initialize(outboxSyncInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
      // Order matters: each provider must be assigned before a later factory receives it, or that
      // factory keeps null. The nested arguments assign context, then the outbox database, then
      // the DAO. DoubleCheck keeps one instance and locks while creating it. SingleCheck also
      // keeps one instance but may call its factory more than once if threads race.
      this.provideDatabaseDaoProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideDatabaseDaoFactory.create(outboxSyncInjectionModuleParam, provideOutboxDatabaseProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory.create(outboxSyncInjectionModuleParam, provideContextProvider = SingleCheck.provider(OutboxSyncInjectionModule_ProvideContextFactory.create(outboxSyncInjectionModuleParam))))));
      this.provideAttachmentDaoProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideAttachmentDaoFactory.create(outboxSyncInjectionModuleParam, provideOutboxDatabaseProvider));
      // Providers used without a wrapper (mail database, tracker, address parser, network
      // executor) call the module or constructor again on every get().
      this.provideMailDatabaseProvider = OutboxSyncInjectionModule_ProvideMailDatabaseFactory.create(outboxSyncInjectionModuleParam);
      this.provideTrackerProvider = OutboxSyncInjectionModule_ProvideTrackerFactory.create(outboxSyncInjectionModuleParam);
      this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideContextProvider));
      this.enqueuerProvider = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideContextProvider));
      // The repo and the operation each receive RepresentationConverter_Factory, which builds a
      // new converter per get(), so they never share a converter.
      this.outboxRepoProvider = DoubleCheck.provider(OutboxRepo_Factory.create(provideDatabaseDaoProvider, provideAttachmentDaoProvider, RepresentationConverter_Factory.create(), provideMailDatabaseProvider, enqueuerProvider));
      this.mailSendingEventDispatcherProvider = DoubleCheck.provider(MailSendingEventDispatcher_Factory.create(provideTrackerProvider));
      this.provideOutboxSyncModulesAdapterProvider = SingleCheck.provider(OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory.create(outboxSyncInjectionModuleParam));
      this.addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(), AtomQuoter_Factory.create());
      this.outboxNetworkExecutorProvider = OutboxNetworkExecutor_Factory.create(provideOutboxSyncModulesAdapterProvider, provideTrackerProvider, addressParserProvider, AtomQuoter_Factory.create(), networkStateTrackingHelperProvider);
      this.mailErrorsNotificationHelperProvider = SingleCheck.provider(MailErrorsNotificationHelper_Factory.create(provideContextProvider, provideOutboxSyncModulesAdapterProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.outboxSyncOperationProvider = SingleCheck.provider(OutboxSyncOperation_Factory.create(provideDatabaseDaoProvider, provideAttachmentDaoProvider, outboxNetworkExecutorProvider, provideOutboxSyncModulesAdapterProvider, RepresentationConverter_Factory.create(), mailErrorsNotificationHelperProvider, mailSendingEventDispatcherProvider, timeRetrieverProvider));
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
      // Builds a new cleaner on every call. Only the DAO underneath is shared.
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

    private OutboxSyncOperationProvider injectOutboxSyncOperationProvider(OutboxSyncOperationProvider instance) {
      OutboxSyncOperationProvider_MembersInjector.injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
      return instance;
    }

    /**
     * Sets no members, so calling this has no effect on the repo.
     */
    @Override
    public void inject(OutboxRepo outboxRepo) {
    }
  }

  public static final class Builder {
    private OutboxSyncInjectionModule outboxSyncInjectionModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than later in build().
     */
    public Builder outboxSyncInjectionModule(OutboxSyncInjectionModule outboxSyncInjectionModule) {
      this.outboxSyncInjectionModule = Preconditions.checkNotNull(outboxSyncInjectionModule);
      return this;
    }

    public OutboxSyncInjectionComponent build() {
      // Throws IllegalStateException if the module was never set.
      Preconditions.checkBuilderRequirement(outboxSyncInjectionModule, OutboxSyncInjectionModule.class);
      return new OutboxSyncInjectionComponentImpl(outboxSyncInjectionModule);
    }
  }
}
