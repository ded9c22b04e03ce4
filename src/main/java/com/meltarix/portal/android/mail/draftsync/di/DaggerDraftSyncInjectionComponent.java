package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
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

/**
 * A component is obtained only through builder(), which needs a DraftSyncInjectionModule.
 */
@DaggerGenerated
public final class DaggerDraftSyncInjectionComponent {
  private DaggerDraftSyncInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DraftSyncInjectionModule draftSyncInjectionModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the failure points at the caller rather
     * than at build().
     */
    public Builder draftSyncInjectionModule(
        DraftSyncInjectionModule draftSyncInjectionModule) {
      this.draftSyncInjectionModule = Preconditions.checkNotNull(draftSyncInjectionModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException when the module was never set, since every binding reads
     * from it.
     */
    public DraftSyncInjectionComponent build() {
      Preconditions.checkBuilderRequirement(draftSyncInjectionModule, DraftSyncInjectionModule.class);
      return new DraftSyncInjectionComponentImpl(draftSyncInjectionModule);
    }
  }

  private static final class DraftSyncInjectionComponentImpl implements DraftSyncInjectionComponent {
    private final DraftSyncInjectionModule draftSyncInjectionModule;

    private final DraftSyncInjectionComponentImpl draftSyncInjectionComponentImpl = this;

    /**
     * How the fields below are wrapped decides sharing. DoubleCheck gives one instance per
     * component, even under concurrent first access. SingleCheck also caches but may build more
     * than once if threads race. A bare factory builds anew on every get.
     */
    private Provider<DraftSyncModuleAdapter> provideDraftSyncModulesAdapterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<SharedPreferences> provideDraftSyncPreferencesProvider;

    private Provider<DraftSyncPreference> draftSyncPreferenceProvider;

    private Provider<DraftDatabase> provideDraftsDatabaseProvider;

    private Provider<DraftDao> provideDraftsDaoProvider;

    private Provider<DraftAttachmentDao> provideDraftAttachmentDaoProvider;

    private Provider<TimeRetriever> provideTimeRetrieverProvider;

    private Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

    private Provider<File> provideDraftDirectoryProvider;

    private Provider<File> provideBodyDirectoryProvider;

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
     * All providers are wired here, so a component is usable as soon as build() returns.
     */
    private DraftSyncInjectionComponentImpl(DraftSyncInjectionModule draftSyncInjectionModuleParam) {
      this.draftSyncInjectionModule = draftSyncInjectionModuleParam;
      initialize(draftSyncInjectionModuleParam);

    }

    /**
     * Builds a new DraftRepo on every call, with its own network executor, storage handler and
     * converter. Only the DAOs, enqueuer, module adapter and size calculator are shared.
     */
    private DraftRepo draftRepo() {
      return new DraftRepo(draftNetworkExecutor(), provideDraftsDaoProvider.get(), provideDraftAttachmentDaoProvider.get(), draftStorageHandler(), new RepresentationConverter(), draftOperationEnqueuerProvider.get(), provideDraftSyncModulesAdapterProvider.get(), draftSizeCalculatorProvider.get());
    }

    private DraftNetworkExecutor draftNetworkExecutor() {
      return new DraftNetworkExecutor(provideDraftSyncModulesAdapterProvider.get(), draftSyncPreferenceProvider.get());
    }

    /**
     * Recomputed from the context on each call, not cached.
     */
    private File draftDirectory() {
      return DraftSyncInjectionModule_ProvideDraftDirectoryFactory.provideDraftDirectory(draftSyncInjectionModule, provideContextProvider.get());
    }

    private File bodyDirectory() {
      return DraftSyncInjectionModule_ProvideBodyDirectoryFactory.provideBodyDirectory(draftSyncInjectionModule, draftDirectory());
    }

    private DraftStorageHandler draftStorageHandler() {
      return new DraftStorageHandler(new FileWrapper(), provideTimeRetrieverProvider.get(), bodyDirectory());
    }

    /**
     * The worker gets the component's single operation queue but a DraftRepo of its own.
     */
    private DraftSyncWorker injectDraftSyncWorker(DraftSyncWorker instance) {
      DraftSyncWorker_MembersInjector.injectOperationQueue(instance, provideDraftOperationQueueProvider.get());
      DraftSyncWorker_MembersInjector.injectDraftRepo(instance, draftRepo());
      DraftSyncWorker_MembersInjector.injectDraftSyncModuleAdapter(instance, provideDraftSyncModulesAdapterProvider.get());
      return instance;
    }

    /**
     * Order matters here. Each provider must be assigned before a later create() receives it, or a
     * null provider would be captured.
     */
    private void initialize(final DraftSyncInjectionModule draftSyncInjectionModuleParam) {
      this.provideDraftSyncModulesAdapterProvider = SingleCheck.provider(DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory.create(draftSyncInjectionModuleParam));
      this.provideContextProvider = SingleCheck.provider(DraftSyncInjectionModule_ProvideContextFactory.create(draftSyncInjectionModuleParam));
      this.provideDraftSyncPreferencesProvider = DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory.create(draftSyncInjectionModuleParam, provideContextProvider);
      this.draftSyncPreferenceProvider = SingleCheck.provider(DraftSyncPreference_Factory.create(provideDraftSyncPreferencesProvider));
      this.provideDraftsDatabaseProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftsDatabaseFactory.create(draftSyncInjectionModuleParam, provideContextProvider));
      this.provideDraftsDaoProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftsDaoFactory.create(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
      this.provideDraftAttachmentDaoProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory.create(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
      this.provideTimeRetrieverProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideTimeRetrieverFactory.create(draftSyncInjectionModuleParam));
      this.draftNetworkExecutorProvider = DraftNetworkExecutor_Factory.create(provideDraftSyncModulesAdapterProvider, draftSyncPreferenceProvider);
      this.provideDraftDirectoryProvider = DraftSyncInjectionModule_ProvideDraftDirectoryFactory.create(draftSyncInjectionModuleParam, provideContextProvider);
      this.provideBodyDirectoryProvider = DraftSyncInjectionModule_ProvideBodyDirectoryFactory.create(draftSyncInjectionModuleParam, provideDraftDirectoryProvider);
      this.draftStorageHandlerProvider = DraftStorageHandler_Factory.create(FileWrapper_Factory.create(), provideTimeRetrieverProvider, provideBodyDirectoryProvider);
      // The repo, enqueuer and operation factory form a cycle. The repo needs the enqueuer, which
      // needs the operation factory and queue, which lead back to the repo. This placeholder
      // breaks the cycle, and calling get() on it before setDelegate below throws an
      // IllegalStateException.
      this.draftOperationEnqueuerProvider = new DelegateFactory<>();
      this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.create());
      this.draftSizeCalculatorProvider = SingleCheck.provider(DraftSizeCalculator_Factory.create(FileWrapper_Factory.create(), provideDraftSyncModulesAdapterProvider, attachmentHelperProvider));
      // Unscoped, so each get builds a new DraftRepo.
      this.draftRepoProvider = DraftRepo_Factory.create(draftNetworkExecutorProvider, provideDraftsDaoProvider, provideDraftAttachmentDaoProvider, draftStorageHandlerProvider, RepresentationConverter_Factory.create(), draftOperationEnqueuerProvider, provideDraftSyncModulesAdapterProvider, draftSizeCalculatorProvider);
      this.draftOperationFactoryProvider = DraftOperationFactory_Factory.create(draftRepoProvider);
      this.draftOperationQueueDependencyHandlerProvider = DoubleCheck.provider(DraftOperationQueueDependencyHandler_Factory.create());
      this.enqueuerProvider = SingleCheck.provider(DraftSyncWorker_Enqueuer_Factory.create(provideContextProvider));
      this.retryCommandsSchedulerProvider = RetryCommandsScheduler_Factory.create(enqueuerProvider);
      this.draftOperationQueueModuleAdapterProvider = DoubleCheck.provider(DraftOperationQueueModuleAdapter_Factory.create(provideDraftSyncModulesAdapterProvider));
      // Built once per component. The operation factory, dependency handler, retry scheduler and
      // queue module adapter are pulled only when the handle is first requested.
      this.provideDraftOperationQueueHandleProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory.create(draftSyncInjectionModuleParam, provideContextProvider, draftOperationFactoryProvider, draftOperationQueueDependencyHandlerProvider, retryCommandsSchedulerProvider, draftOperationQueueModuleAdapterProvider));
      this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideContextProvider));
      this.provideDraftOperationQueueProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftOperationQueueFactory.create(draftSyncInjectionModuleParam, provideDraftOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Must stay last: it closes the cycle opened above, and every provider the enqueuer needs is
      // assigned by now. The DoubleCheck wrapper means all holders of the placeholder see one
      // enqueuer.
      DelegateFactory.setDelegate(draftOperationEnqueuerProvider, DoubleCheck.provider(DraftOperationEnqueuer_Factory.create(draftOperationFactoryProvider, provideDraftOperationQueueProvider, enqueuerProvider)));
    }

    @Override
    public void inject(DraftRepo draftRepo) {
    }

    @Override
    public void inject(DraftNetworkExecutor draftNetworkExecutor) {
    }

    @Override
    public DraftSyncModuleAdapter getDraftSyncModuleAdapter() {
      // Every caller gets the same adapter once SingleCheck has cached it.
      return provideDraftSyncModulesAdapterProvider.get();
    }

    @Override
    public void inject(DraftSyncWorker draftSyncWorker) {
      injectDraftSyncWorker(draftSyncWorker);
    }

    @Override
    public AddressParser getAddressParser() {
      // A fresh parser, tokenizer and quoter on every call, so nothing is shared between callers.
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    @Override
    public AtomQuoter getAtomQuoter() {
      return new AtomQuoter();
    }

    @Override
    public DraftRepo getDraftRepo() {
      // Returns a new repo on each call, as built by draftRepo().
      return draftRepo();
    }

    @Override
    public DraftOperationEnqueuer getDraftSyncOperationEnqueuer() {
      // Goes through the placeholder, so this must not be called before initialize() has finished.
      return draftOperationEnqueuerProvider.get();
    }

    @Override
    public DraftAccountCleaner getDraftAccountCleaner() {
      // A new cleaner per call, backed by the component's single drafts DAO.
      return new DraftAccountCleaner(provideDraftsDaoProvider.get());
    }
  }
}
