/*
 * Builds the draft sync object graph from a single DraftSyncInjectionModule and serves its parts.
 * Builder requires the module, and build hands it to the implementation, whose constructor runs
 * initialize once to create every provider in dependency order. Providers wrapped in DoubleCheck
 * or SingleCheck cache one instance per component, while bare factories build a new object on each
 * get. Component methods either read from these providers, set fields on a worker or service, or
 * construct small helpers directly.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.DraftSyncForegroundService;
import com.meltarix.portal.android.mail.draftsync.DraftRepo_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter_Factory;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.commons.util.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftAccountCleaner;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler_Factory;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.entity.AttachmentHelper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.io.File;

@DaggerGenerated
public final class DaggerDraftSyncInjectionComponent {
  private DaggerDraftSyncInjectionComponent() {
  }

  /**
   * Each builder yields an independent component, so two components built from the same module
   * share no cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DraftSyncInjectionModule draftSyncInjectionModule;

    private Builder() {
    }

    public Builder draftSyncInjectionModule(
        DraftSyncInjectionModule draftSyncInjectionModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails here instead of
      // later inside a factory.
      this.draftSyncInjectionModule = Preconditions.checkNotNull(draftSyncInjectionModule);
      return this;
    }

    public DraftSyncInjectionComponent build() {
      // Throws IllegalStateException when the module setter was never called; with the module
      // present, each build call creates a fresh component.
      Preconditions.checkBuilderRequirement(draftSyncInjectionModule, DraftSyncInjectionModule.class);
      return new DraftSyncInjectionComponentImpl(draftSyncInjectionModule);
    }
  }

  /**
   * Every provider field below is assigned once by initialize during construction and never
   * reassigned afterwards.
   */
  private static final class DraftSyncInjectionComponentImpl implements DraftSyncInjectionComponent {
    private final DraftSyncInjectionModule draftSyncInjectionModule;

    private final DraftSyncInjectionComponentImpl draftSyncInjectionComponentImpl = this;

    private Provider<DraftSyncModuleAdapter> provideDraftSyncModulesAdapterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DraftSyncPreference> draftSyncPreferenceProvider;

    private Provider<DraftDatabase> provideDraftsDatabaseProvider;

    private Provider<DraftDao> provideDraftsDaoProvider;

    private Provider<DraftAttachmentDao> provideDraftAttachmentDaoProvider;

    private Provider<TimeRetriever> provideTimeRetrieverProvider;

    private Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

    private Provider<DraftStorageHandler> draftStorageHandlerProvider;

    private Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

    private Provider<AttachmentHelper> attachmentHelperProvider;

    private Provider<DraftSizeCalculator> draftSizeCalculatorProvider;

    private Provider<DraftOperationFactory> draftOperationFactoryProvider;

    private Provider<DraftRepo> draftRepoProvider;

    private Provider<DraftOperationQueueDependencyHandler> draftOperationQueueDependencyHandlerProvider;

    private Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider;

    private Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider;

    private Provider<OperationQueueHandle> provideDraftOperationQueueHandleProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<OperationQueue> provideDraftOperationQueueProvider;

    private Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

    /**
     * Once the constructor returns, all providers are wired, including the closed repo cycle, so
     * any component method may be called.
     */
    private DraftSyncInjectionComponentImpl(DraftSyncInjectionModule draftSyncInjectionModuleParam) {
      this.draftSyncInjectionModule = draftSyncInjectionModuleParam;
      initialize(draftSyncInjectionModuleParam);

    }

    /**
     * Builds a new DraftRepo on every call; the DAOs, enqueuer, module adapter and size
     * calculator are shared.
     */
    private DraftRepo draftRepo() {
      return draftRepoProvider.get();
    }

    /**
     * Sets three members and returns the same object: the operation queue is the component-wide
     * instance, the repo is newly built, and the module adapter is the cached one.
     */
    private DraftSyncWorker injectDraftSyncWorker(DraftSyncWorker instance) {
      DraftSyncWorker_MembersInjector.injectOperationQueue(instance, provideDraftOperationQueueProvider.get());
      DraftSyncWorker_MembersInjector.injectDraftRepo(instance, draftRepo());
      DraftSyncWorker_MembersInjector.injectDraftSyncModuleAdapter(instance, provideDraftSyncModulesAdapterProvider.get());
      return instance;
    }

    /**
     * Order matters here. Each provider must be assigned before a later factory receives it, or a
     * null provider would be captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DraftSyncInjectionModule draftSyncInjectionModuleParam) {
      // SingleCheck caches the first value but may call the wrapped factory more than once if
      // threads race on the first get; DoubleCheck locks, so its value is built exactly once per
      // component.
      this.provideDraftSyncModulesAdapterProvider = SingleCheck.provider(new DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory(draftSyncInjectionModuleParam));
      this.provideContextProvider = SingleCheck.provider(new DraftSyncInjectionModule_ProvideContextFactory(draftSyncInjectionModuleParam));
      // The inner preferences factory has no cache of its own; the SingleCheck wrapper makes the
      // DraftSyncPreference, and through it the SharedPreferences lookup, shared.
      this.draftSyncPreferenceProvider = SingleCheck.provider(new DraftSyncPreference_Factory(new DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory(draftSyncInjectionModuleParam, provideContextProvider)));
      this.provideDraftsDatabaseProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideDraftsDatabaseFactory(draftSyncInjectionModuleParam, provideContextProvider));
      // Both DAOs read the same DoubleCheck database provider, so they always come from one
      // database instance per component.
      this.provideDraftsDaoProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideDraftsDaoFactory(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
      this.provideDraftAttachmentDaoProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
      this.provideTimeRetrieverProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideTimeRetrieverFactory());
      // Unscoped, so each DraftRepo receives its own network executor, though all of them share
      // the adapter and preference instances.
      this.draftNetworkExecutorProvider = new DraftNetworkExecutor_Factory(provideDraftSyncModulesAdapterProvider, draftSyncPreferenceProvider);
      // The directory chain is unscoped: every new storage handler recomputes the draft directory
      // from the context and then the body directory from it, while the time retriever stays
      // shared.
      this.draftStorageHandlerProvider = new DraftStorageHandler_Factory(provideTimeRetrieverProvider, new DraftSyncInjectionModule_ProvideBodyDirectoryFactory(draftSyncInjectionModuleParam, new DraftSyncInjectionModule_ProvideDraftDirectoryFactory(draftSyncInjectionModuleParam, provideContextProvider)));
      // The repo, enqueuer and operation factory form a cycle: the repo needs the enqueuer, which
      // needs the operation factory, which leads back to the repo. This placeholder breaks it;
      // get() on it before setDelegate below throws an IllegalStateException.
      DelegateFactory<DraftRepo> draftRepoDelegate = new DelegateFactory<>();
      this.draftRepoProvider = draftRepoDelegate;
      // Receives the placeholder rather than the repo factory; it must not call get on it during
      // construction, only later once setDelegate has run.
      this.draftOperationFactoryProvider = new DraftOperationFactory_Factory(draftRepoDelegate);
      // Takes the holder's singleton factory; the DoubleCheck wrapper still keeps a single handler
      // per component.
      this.draftOperationQueueDependencyHandlerProvider = DoubleCheck.provider(DraftOperationQueueDependencyHandler_Factory.InstanceHolder.INSTANCE);
      // One shared worker enqueuer, used both by the retry scheduler and by the operation enqueuer
      // below.
      this.enqueuerProvider = SingleCheck.provider(new DraftSyncWorker_Enqueuer_Factory(provideContextProvider));
      this.retryCommandsSchedulerProvider = new RetryCommandsScheduler_Factory(enqueuerProvider);
      this.draftOperationQueueModuleAdapterProvider = DoubleCheck.provider(new DraftOperationQueueModuleAdapter_Factory(provideDraftSyncModulesAdapterProvider));
      // The handle depends on the operation factory, so the repo cycle runs through it too;
      // DoubleCheck gives one handle per component.
      this.provideDraftOperationQueueHandleProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory(draftSyncInjectionModuleParam, provideContextProvider, draftOperationFactoryProvider, draftOperationQueueDependencyHandlerProvider, retryCommandsSchedulerProvider, draftOperationQueueModuleAdapterProvider));
      this.connectivityManagerWrapperProvider = SingleCheck.provider(new ConnectivityManagerWrapper_Factory(provideContextProvider));
      // This single queue is the one handed to DraftSyncWorker, DraftSyncForegroundService and the
      // operation enqueuer.
      this.provideDraftOperationQueueProvider = DoubleCheck.provider(new DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(draftSyncInjectionModuleParam, provideDraftOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Cached, so every DraftRepo built by the unscoped repo factory shares this enqueuer and its
      // queue.
      this.draftOperationEnqueuerProvider = DoubleCheck.provider(new DraftOperationEnqueuer_Factory(draftOperationFactoryProvider, provideDraftOperationQueueProvider, enqueuerProvider));
      this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.InstanceHolder.INSTANCE);
      // The size calculator is shared, and so is the attachment helper it uses.
      this.draftSizeCalculatorProvider = SingleCheck.provider(new DraftSizeCalculator_Factory(provideDraftSyncModulesAdapterProvider, attachmentHelperProvider));
      // Must stay last: it closes the cycle opened above. Unscoped, so each get builds a new
      // DraftRepo.
      DelegateFactory.setDelegate(draftRepoDelegate, new DraftRepo_Factory(draftNetworkExecutorProvider, provideDraftsDaoProvider, provideDraftAttachmentDaoProvider, draftStorageHandlerProvider, draftOperationEnqueuerProvider, provideDraftSyncModulesAdapterProvider, draftSizeCalculatorProvider));
    }

    @Override
    public void inject(DraftRepo draftRepo) {
    }

    @Override
    public void inject(DraftNetworkExecutor draftNetworkExecutor) {
    }

    @Override
    public DraftSyncModuleAdapter getDraftSyncModuleAdapter() {
      // Returns the SingleCheck-cached adapter, the same one passed to the repo, executor, worker
      // and queue adapter.
      return provideDraftSyncModulesAdapterProvider.get();
    }

    @Override
    public void inject(DraftSyncWorker draftSyncWorker) {
      injectDraftSyncWorker(draftSyncWorker);
    }

    @Override
    public void inject(DraftSyncForegroundService draftSyncForegroundService) {
      // Assigns the field directly rather than through a members injector, so the field must be
      // reachable from this package; the queue is the shared instance.
      draftSyncForegroundService.operationQueue = provideDraftOperationQueueProvider.get();
    }

    @Override
    public AddressParser getAddressParser() {
      // Not cached: every call builds a new parser with its own tokenizer wrapper and quoter.
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    @Override
    public AtomQuoter getAtomQuoter() {
      // A new quoter per call, distinct from the one held by any AddressParser.
      return new AtomQuoter();
    }

    @Override
    public DraftRepo getDraftRepo() {
      // Like the worker injection, each call returns a distinct DraftRepo.
      return draftRepo();
    }

    @Override
    public DraftOperationEnqueuer getDraftSyncOperationEnqueuer() {
      // Returns the DoubleCheck-cached enqueuer, the same one that every repo holds.
      return draftOperationEnqueuerProvider.get();
    }

    @Override
    public DraftAccountCleaner getDraftAccountCleaner() {
      // A new cleaner per call, each wrapping the shared drafts DAO.
      return new DraftAccountCleaner(provideDraftsDaoProvider.get());
    }
  }
}
