package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepository;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds the single component implementation; the outer class itself keeps no state.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Each provider field is read with a plain get() and no null check, so every field must be
     * assigned before any accessor below is called.
     */
    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<CoroutineScope> provideIoScopeProvider;

    private Provider<CoroutineScope> provideMainScopeProvider;

    private Provider<CoroutineScope> provideDefaultScopeProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<FAQDao> provideFAQDaoProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

    private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    /**
     * Used by accessors that call module factory methods directly instead of going through a
     * stored provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Kept as a field so child builders receive this exact instance and resolve their dependencies
     * through the same providers.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

    /**
     * Dispatchers are not cached here; each accessor asks this component again on every call.
     */
    private final DispatcherComponent dispatcherComponent;

    private final OutboxSyncDaggerModule outboxSyncDaggerModule;

    @Override
    public ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer() {
      return enqueuerProvider2.get();
    }

    @Override
    public ObfuscatedAccountIdRepository obfuscatedAccountIdRepository() {
      return obfuscatedAccountIdRepositoryImpl();
    }

    @Override
    public CoroutineContext defaultDispatcher() {
      // Dagger's Preconditions check throws a NullPointerException if the dispatcher component
      // returns null, so a null dispatcher fails at this call instead of later inside a coroutine.
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
    }

    @Override
    public CoroutineContext ioDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
    }

    @Override
    public CoroutineContext mainDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
    }

    @Override
    public CoroutineScope ioScope() {
      return provideIoScopeProvider.get();
    }

    @Override
    public CoroutineScope mainScope() {
      return provideMainScopeProvider.get();
    }

    @Override
    public CoroutineScope defaultScope() {
      return provideDefaultScopeProvider.get();
    }

    @Override
    public Tracker getTracker() {
      return provideTrackerProvider.get();
    }

    @Override
    public MailProviderClient getMailProviderClient() {
      return provideMailProviderClientProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
      return provideMailRepositoryProvider.get();
    }

    @Override
    public AttachmentRepository getAttachmentRepository() {
      return provideAttachmentRepositoryProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public MailApplication getMailApplication() {
      return provideMailApplicationProvider.get();
    }

    @Override
    public Application getApplication() {
      return provideApplicationProvider.get();
    }

    @Override
    public CommandFactory getCommandFactory() {
      return commandFactoryProvider.get();
    }

    @Override
    public Preferences getPreferences() {
      return providePreferencesProvider.get();
    }

    @Override
    public LauncherBadge getLauncherBadge() {
      return provideLauncherBadgeProvider.get();
    }

    @Override
    public MailCommunicatorProvider getMailCommunicatorProvider() {
      return provideMailCommunicatorProvider.get();
    }

    @Override
    public PayMailManager getPayMailManager() {
      return providePayMailManagerProvider.get();
    }

    @Override
    public RxCommandExecutor getRxCommandExecutor() {
      return provideCommandExecutorProvider.get();
    }

    @Override
    public NewsPushAccountManager getNewsPushAccountManager() {
      return newsPushAccountManagerProvider.get();
    }

    @Override
    public CrashManager getCrashManager() {
      // The module factory runs on every call because no provider field holds the crash manager.
      // The account manager is wrapped with DoubleCheck.lazy, so it is not resolved until the
      // crash manager first asks for it, and that Lazy then keeps returning the first value it
      // got.
      return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get(), DoubleCheck.lazy(provideAccountManagerProvider));
    }

    @Override
    public ReachTracker getReachTracker() {
      return provideReachTrackerProvider.get();
    }

    @Override
    public PushProblemTracker getPushProblemTracker() {
      return pushProblemTrackerProvider.get();
    }

    @Override
    public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
      return crashTrackingConfigBlockProvider.get();
    }

    @Override
    public PinLockManager getPinlockMananger() {
      return pinLockManagerProvider.get();
    }

    @Override
    public VersionCodeProvider getVersionCodeProvider() {
      // A new VersionCodeProvider is built on every call; only the context comes from a provider.
      return new VersionCodeProvider(provideApplicationContextProvider.get());
    }

    @Override
    public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
      return connectivityManagerWrapperProvider.get();
    }

    @Override
    public NetworkWatcherWrapper getNetworkWatcherWrapper() {
      // A new NetworkWatcherWrapper is built on every call, so two callers never share one
      // instance through this method.
      return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
    }

    @Override
    public CocosCommandProvider getCocosCommandProvider() {
      return cocosCommandProvider.get();
    }

    @Override
    public MailComposeStarter getMailComposeStarter() {
      return mailComposeStarterProvider.get();
    }

    @Override
    public TrackAndTraceRepo getTrackAndTraceRepo() {
      return provideTrackAndTraceRepoProvider.get();
    }

    @Override
    public FeedbackDataRepository getFeedbackDataRepo() {
      // A new repository is built on every call, but the FAQ DAO comes from its provider, so
      // separate instances can sit on the same DAO.
      return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
    }

    @Override
    public AccountCleanupComponent.Builder accountCleanupBuilder() {
      // Each call returns a new builder. All of them point back at this component, so
      // parent-scoped objects are shared across the child components.
      return new AccountCleanupComponentBuilder(liveApplicationComponentImpl);
    }

    @Override
    public LogoutEventManager getLogoutEventManager() {
      // A new LogoutEventManager is built on every call, while its four dependencies are taken
      // from this component's providers.
      return new LogoutEventManager(provideTrackerProvider.get(), providePreferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
    }

    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
      // The outbox module is called directly on every call. Any reuse of the result depends on
      // that module, not on this component.
      return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
    }

    @Override
    public OutboxRepo getOutboxRepo() {
      // Goes straight to the outbox module just like the operation provider, not through
      // provideOutboxRepoProvider. The two paths share an instance only if the module itself
      // returns one.
      return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
    }

    @Override
    public FeatureManager getFeatureManager() {
      return provideFeatureManagerProvider.get();
    }

    @Override
    public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
      return authorityConfigServiceStubImplProvider.get();
    }

    @Override
    public MailDatabase getMailDatabase() {
      // Reads the same provider as getRoomMailDatabase, so both accessors return whatever that one
      // provider yields.
      return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public InboxAdRoomDatabase getInboxAdDatabase() {
      return provideInboxAdRoomDatabaseProvider.get();
    }

    @Override
    public InboxAdDao getInboxAdDao() {
      // The DAO comes from the module on every call and is not taken from the inbox ad database
      // provider held here.
      return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
    }

    @Override
    public FolderRepository getFolderRepository() {
      return provideFolderRepositoryProvider.get();
    }

    @Override
    public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
      // A new switcher is built on every call from the folder repository, the preferences and the
      // command enqueuer providers.
      return new SmartFolderServiceSwitcher(provideFolderRepositoryProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
    }

    @Override
    public VirtualFolderRepository getVirtualFolderRepository() {
      return provideVirtualFolderRepositoryProvider.get();
    }

    @Override
    public CoroutineDispatcher getBackgroundDispatcher() {
      return provideBackgroundDispatcherProvider.get();
    }

    @Override
    public MailDatabase getRoomMailDatabase() {
      // Duplicate accessor for the mail database; it must stay wired to the same provider as
      // getMailDatabase.
      return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public MailListModuleAdapter getMailListModuleAdapter() {
      // Arguments are passed by position, so their order must match the module method's parameter
      // list exactly. Arguments wrapped in DoubleCheck.lazy are only built when the adapter first
      // calls get() on them, and each Lazy then returns that first value again. Arguments passed
      // through get() are resolved right now, before the adapter exists. getCrashManager() runs
      // here as well, so every call to this method also goes through the crash reporter factory.
      // The IAP wrapper is wrapped lazily around a fresh factory rather than a field of this
      // component.
      return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(applicationModule, DoubleCheck.lazy(provideRoomMailDatabaseProvider), DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(provideDraftRepoProvider), DoubleCheck.lazy(provideOutboxRepoProvider), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(mailModuleTrackerProvider), provideFolderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), providePreferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferences(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), provideApplicationContextProvider.get(), inboxAdPreferences(), DoubleCheck.lazy(IapWrapper_Factory.create()), getCrashManager(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), providePayMailManagerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiController(), folderLastVisitDateUpdater(), inAppRatingManager(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider), DoubleCheck.lazy(provideLoginWizardHelperProvider), trustedDialogPromotionProvider(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(provideCriteoProductMediaHelperProvider), addressParser(), folderNameExtractor(), inboxAdsRetriever(), adRequestRatioTracking(), iAPEntryPointDataCreator(), provideSelectedStateRepositoryProvider.get(), smadi2XDataStoreManager(), adPlacementManager(), premiumProvisioningDataStorage());
    }
  }
}
