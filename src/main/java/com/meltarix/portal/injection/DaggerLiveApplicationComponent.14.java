package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.datastore.core.DataStore;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DataStorageModule_ProvideDataStoreFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Generated Dagger component that wires the live application.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * One Provider field per binding. The wrapper type chosen for each field sets its lifetime.
   * DoubleCheck keeps exactly one instance per component, even across threads. SingleCheck caches
   * after the first get() but may build more than once under concurrent first access. A bare
   * factory builds a new object on every get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<OperationEnqueuer> operationEnqueuerProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<DataStore<androidx.datastore.preferences.core.Preferences>> provideDataStoreProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<RestUiController> restUiControllerProvider;

    private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

    private Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private Provider<WidgetNotifier> widgetNotifierProvider;

    /**
     * Each create() call stores the provider objects it is handed, so a field must be assigned
     * before any line that passes it. Fields read here but never assigned here, such as
     * provideFolderRepositoryProvider, mailSyncerProvider and virtualFolderCountHelperProvider,
     * must already be set when this method runs. Otherwise a null is captured and fails only
     * later, on first get().
     */
    private void initialize5(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Unscoped: a new persister is built for every RestUiController.
      this.folderListPersisterProvider = FolderListPersister_Factory.create(provideFolderRepositoryProvider);
      this.folderManagementRepoProvider = FolderManagementRepo_Factory.create(provideFolderRepositoryProvider);
      // No dependencies. The cached converter may be built twice if first requested from two
      // threads at once, so callers should not rely on its identity.
      this.folderToRestFolderResponseConverterProvider = SingleCheck.provider(FolderToRestFolderResponseConverter_Factory.create());
      // Unscoped: each get() builds a new controller with new persister and repo instances. It
      // must follow the three lines above, which assign the providers it captures.
      this.restUiControllerProvider = RestUiController_Factory.create(provideFolderRepositoryProvider, provideMailApplicationProvider, folderListPersisterProvider, folderManagementRepoProvider, provideRoomMailDatabaseProvider, folderToRestFolderResponseConverterProvider, provideMailRepositoryProvider);
      // DoubleCheck, so MailOperationFactory and any other holder share one spinner state across
      // threads.
      this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
      // One shared operation per component, created lazily on the first get() through the module.
      this.provideListSmartFolderOperationProvider = DoubleCheck.provider(MailSyncDaggerModule_ProvideListSmartFolderOperationFactory.create(mailSyncDaggerModuleParam));
      // Delegate is set once the operation enqueuer is wired below, breaking the dependency cycle
      this.persistentCommandEnqueuerProvider = new DelegateFactory();
      // Cached, but built from whichever MailSyncer mailSyncerProvider returns on first use.
      this.refreshFolderUseCaseProvider = SingleCheck.provider(RefreshFolderUseCase_Factory.create(mailSyncerProvider));
      // This receives the still-empty delegate. The cycle is PersistentCommandEnqueuer →
      // OperationEnqueuer → MailOperationFactory → EmptySpamOrTrashFolderUseCase →
      // PersistentCommandEnqueuer. Building this use case before the delegate is set further down
      // would throw IllegalStateException.
      this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider(EmptySpamOrTrashFolderUseCase_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailCommunicatorProvider, providePreferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider));
      // Unscoped: each get() creates a new notifier bound to the application context.
      this.widgetNotifierProvider = WidgetNotifier_Factory.create(provideApplicationContextProvider);
      this.provideTrackAndTraceRepoProvider = SingleCheck.provider(TrackAndTraceModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceModuleParam));
      // Unscoped. It reads virtualFolderCountHelperProvider and
      // provideVirtualFolderRepositoryProvider, which must already be assigned.
      this.folderCountsUpdaterProvider = FolderCountsUpdater_Factory.create(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
      // This captures seventeen providers, all assigned above or earlier. Moving it above any of
      // them would capture a null. SingleCheck caches one factory, but under a concurrent first
      // get() it may build two.
      this.mailOperationFactoryProvider = SingleCheck.provider(MailOperationFactory_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, provideMailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, providePreferencesProvider, mailSyncerProvider, appMessageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, provideListSmartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, provideVirtualFolderRepositoryProvider, provideTrackAndTraceRepoProvider, folderCountsUpdaterProvider));
      this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.create());
      // Wraps the application context only. It must precede the scheduler line, which captures it.
      this.enqueuerProvider = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
      // The scheduler must be assigned before the queue handle line that passes it.
      this.retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider));
      // The adapter needs only the crash reporter provider, which must already be assigned.
      this.mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
      // Exactly one handle per component. The queue below is built from this same handle, so both
      // stay paired.
      this.provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam, provideApplicationContextProvider, mailOperationFactoryProvider, mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider));
      // One main queue per component. Every OperationEnqueuer built below shares it, even though
      // the enqueuer itself is unscoped.
      this.provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam, provideMainOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Unscoped, so each get() builds a new OperationEnqueuer. It must follow the queue line,
      // because it captures provideMainOperationQueueProvider.
      this.operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, provideFolderRepositoryProvider, mailOperationFactoryProvider, provideMainOperationQueueProvider, provideCrashReporterProvider);
      // This closes the cycle. It must come after the operation enqueuer line, because the factory
      // captures operationEnqueuerProvider. setDelegate may run only once; a second call throws
      // IllegalStateException. The SingleCheck wrapper makes every holder of the delegate reuse
      // the cached enqueuer.
      DelegateFactory.setDelegate(persistentCommandEnqueuerProvider, SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider, provideCommandExecutorProvider, operationEnqueuerProvider)));
      // Placed after setDelegate. It holds the same DelegateFactory, so get() on it works once
      // wiring is complete.
      this.smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider, providePreferencesProvider, persistentCommandEnqueuerProvider);
      // Unscoped: every get() calls the module method again to fetch the SharedPreferences.
      this.provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped, and depends on timeRetrieverProvider already being assigned.
      this.trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider, timeRetrieverProvider);
      // DoubleCheck keeps a single DataStore per component. Jetpack DataStore does not allow two
      // active instances for the same file in one process, so this must not become unscoped or
      // SingleCheck.
      this.provideDataStoreProvider = DoubleCheck.provider(DataStorageModule_ProvideDataStoreFactory.create(dataStorageModuleParam, provideApplicationContextProvider));
    }

  }
}
