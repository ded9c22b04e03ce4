package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smadi2.MobsiManagerProvider;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Object graph for the live application. Each private method below builds a new object on every
   * call and keeps no copy. Whether a dependency is shared depends only on what its Provider
   * returns. Arguments are passed by position, so their order must match the constructor or
   * factory parameter list exactly.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Calling get() on one of these fields fetches the dependency right away. Wrapping the field
     * in DoubleCheck.lazy delays that fetch until the dependant first asks for it.
     */
    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<SmartActionsService> smartActionsServiceProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<AppLanguageProvider> appLanguageProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    private Provider<EventBusDelegate> provideEventBusDelegateProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

    private Provider<AttachmentHelper> attachmentHelperProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    private Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    private Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * Used as the receiver for the ApplicationModule_* static factory calls, which run the
     * matching provide method on this instance.
     */
    private final ApplicationModule applicationModule;

    /**
     * The Room database is wrapped in DoubleCheck.lazy, so building the plugin does not fetch it.
     * The first get() on the Lazy fetches it once, and later calls return that same object. All
     * other arguments are fetched right away, left to right. If one provider throws, the providers
     * after it are never called.
     */
    private MailComposeModulePlugin mailComposeModulePlugin() {
      return new MailComposeModulePlugin(DoubleCheck.lazy(provideRoomMailDatabaseProvider), providePreferencesProvider.get(), commandFactoryProvider.get(), persistentCommandEnqueuerProvider.get(), provideAttachmentRepositoryProvider.get(), providePayMailManagerProvider.get(), pinLockManagerProvider.get(), provideApplicationContextProvider.get(), connectivityManagerWrapperProvider.get(), webviewDayNightHandlerProvider.get(), entryPointProvider.get(), provideFeatureManagerProvider.get(), iAPEntryPointDataCreator(), mailQuotaRepo(), getCrashManager(), attachmentHelperProvider.get(), cloudPluginImpl(), premiumProvisioningDataStorage(), getCloudNameABTestStore());
    }

    private MailPgpModulePlugin mailPgpModulePlugin() {
      return new MailPgpModulePlugin(provideCommandExecutorProvider.get());
    }

    /**
     * A new adapter is made on each call. It holds whatever the context, preferences and
     * communicator providers return at that moment.
     */
    private MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter() {
      return new MailDraftSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getCrashManager(), provideMailCommunicatorProvider.get());
    }

    /**
     * The draft and outbox repositories are passed as Lazy, so they are only fetched when the
     * adapter first uses them. The other eight arguments are fetched immediately.
     */
    private MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter() {
      return new MailOutboxSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), DoubleCheck.lazy(provideDraftRepoProvider), outboxItemConverterProvider.get(), provideFolderRepositoryProvider.get(), mailAppMonProxyProvider.get(), getCrashManager(), provideSelectedStateRepositoryProvider.get(), DoubleCheck.lazy(provideOutboxRepoProvider));
    }

    /**
     * Unlike the compose plugin, this adapter takes the database directly, so each call fetches it
     * at once.
     */
    private MailSyncModuleAdapterImpl mailSyncModuleAdapterImpl() {
      return new MailSyncModuleAdapterImpl(provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), provideRoomMailDatabaseProvider.get(), restUiController(), commandsProvider.get(), provideApplicationContextProvider.get(), inboxAdDbInserterProvider.get(), provideFeatureManagerProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), searchRequestExecutor(), inboxAdsRetriever());
    }

    private CoCosConfigModuleAdapterImpl coCosConfigModuleAdapterImpl() {
      return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
    }

    /**
     * The other arguments are fetched before the module method runs. The module then builds the
     * adapter from these values.
     */
    private FeatureManagerModuleAdapter featureManagerModuleAdapter() {
      return ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.provideFeatureManagerModuleAdapter(applicationModule, providePreferencesProvider.get(), provideFeatureManagerProvider.get(), providePayMailManagerProvider.get(), smadi2XDataStoreManager());
    }

    private NetIdModuleAdapterImpl netIdModuleAdapterImpl() {
      return new NetIdModuleAdapterImpl(provideMailApplicationProvider.get(), netIdConfigBlockProvider.get(), provideFeatureManagerProvider.get());
    }

    /**
     * Asks the module for a new DavSyncInitializer on every call, which includes once for every
     * authentication adapter that is built.
     */
    private DavSyncInitializer davSyncInitializer() {
      return ApplicationModule_ProvideDavSyncInitializerFactory.provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
    }

    /**
     * Five collaborators are passed as Lazy: the identity repo, security push subscriber, folder
     * tree refresher, login identity verifier and notification channel manager. They are only
     * fetched on first use. FirebaseHelper and CommandsHelper are created with new here, so each
     * adapter gets its own pair instead of a provider result.
     */
    private AuthenticationModuleAdapterImpl authenticationModuleAdapterImpl() {
      return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(), playStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider), userActionServiceHelperProvider.get(), DoubleCheck.lazy(provideSecurityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), DoubleCheck.lazy(correctLoginIdentityVerifierProvider), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider2.get(), mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(), jsonAuthorityConfigFactoryFactory(), davSyncInitializer());
    }

    /**
     * MobsiManagerProvider is created with new on each call and is not shared with any other
     * adapter.
     */
    private Smadi2Adapter smadi2Adapter() {
      return new Smadi2Adapter(providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), provideMailApplicationProvider.get(), provideFeatureManagerProvider.get(), advertisementConfigBlockProvider.get(), smadi2XDataStoreManager(), provideFolderRepositoryProvider.get(), new MobsiManagerProvider(), provideOneInboxRepositoryProvider.get(), appLanguageProvider.get());
    }

    /**
     * Built through the static factory method rather than a Provider field, so each call returns a
     * separate downloader.
     */
    private MailBodyDownloader mailBodyDownloader() {
      return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(), provideCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
    }

    private InlineAttachmentDownloader inlineAttachmentDownloader() {
      return new InlineAttachmentDownloader(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get());
    }

    private SmartInboxViewFragmentFactory smartInboxViewFragmentFactory() {
      return new SmartInboxViewFragmentFactory(provideFeatureManagerProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * The database is delayed through Lazy here. However, mailViewModuleAdapterImpl also passes
     * the database eagerly, so building that adapter fetches the database whatever this Lazy does.
     */
    private MailListRepository mailListRepository() {
      return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * The body downloader, inline attachment downloader, fragment factory and list repository are
     * built fresh on each call. Five collaborators are passed as Lazy; all other arguments are
     * fetched immediately, including the command executor and the database. The inbox ad DAO comes
     * straight from the module method each time, not from a stored Provider.
     */
    private MailViewModuleAdapterImpl mailViewModuleAdapterImpl() {
      return new MailViewModuleAdapterImpl(commandsProvider.get(), provideFolderHelperWrapperProvider.get(), provideAttachmentRepositoryProvider.get(), smartHeaderTypeProvider.get(), getCrashManager(), mailBodyDownloader(), connectivityManagerWrapperProvider.get(), smartInboxPermissionStoreProvider.get(), trackingModulePlugin(), smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(), searchRepo(), provideMailRepositoryProvider.get(), provideMailProviderClientProvider.get(), inlineAttachmentDownloader(), smartInboxViewFragmentFactory(), navigationDrawerManagerProvider.get(), commandFactoryProvider.get(), saveAttachmentToFileProvider.get(), persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(), webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(mailModuleTrackerProvider), DoubleCheck.lazy(inboxAdTrackerHelperProvider), DoubleCheck.lazy(programmaticInboxAdLoaderWrapperProvider), DoubleCheck.lazy(provideAccountAwareActivityDelegateProvider), DoubleCheck.lazy(provideEventBusDelegateProvider), userInventoryDelegate(), pinLockManagerModuleAdapter(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideCommandExecutorProvider.get(), provideRoomMailDatabaseProvider.get(), mailListRepository(), provideFolderRepositoryProvider.get());
    }
  }
}
