package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AlertCenterDebugModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.IapFacadeModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePinLockManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSmadi2ModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideUserInventoryDelegateFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.repository.OneInboxDropdownStateRepository;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smadi2.MobsiManagerProvider;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger component holder; the implementation below wires each requested object from the module
 * instances and the provider fields it holds.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * The five module references are final and fixed for the life of the component. The Provider
     * fields are not final, so they must all be assigned before any method below runs; calling
     * get() on an unassigned field throws a NullPointerException.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private final ApplicationModule applicationModule;

        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        private final Tracking2DaggerModule tracking2DaggerModule;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

        /**
         * Every method below reads these providers with get() at call time. Whether that returns a
         * shared or a new object depends on how each binding was set up, not on the method calling
         * it.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

        private Provider<LauncherBadge> provideLauncherBadgeProvider;

        private Provider<ConfigUpdater> configUpdaterProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<CocosCommandProvider> cocosCommandProvider;

        private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

        private Provider<PinLockManager> pinLockManagerProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

        private Provider<ApplicationHelper> applicationHelperProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

        private Provider<AppLanguageProvider> appLanguageProvider;

        private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

        private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<TextBodyDownloader> textBodyDownloaderProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepository$mail_mailcomReleaseProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

        private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<ConsentStatusProvider> consentStatusProvider;

        /**
         * Nothing in this class caches the result, so each call builds a new delegate from the
         * current provider values. Arguments are positional and must stay in the factory's
         * parameter order.
         */
        private AccountAwareActivityDelegate accountAwareActivityDelegate() {
            return ApplicationModule_ProvideAccountAwareActivityDelegateFactory.provideAccountAwareActivityDelegate(applicationModule, getCrashManager(), deviceInfoHelper(), forceAppUpdateHelper(), provideFeatureManagerProvider.get(), userActionServiceHelperProvider.get(), provideLauncherBadgeProvider.get(), configUpdaterProvider.get());
        }

        private EventBusDelegate eventBusDelegate() {
            return ApplicationModule_ProvideEventBusDelegateFactory.provideEventBusDelegate(applicationModule, getLogoutEventManager(), providePreferencesProvider.get());
        }

        private UserInventoryDelegate userInventoryDelegate() {
            return ApplicationModule_ProvideUserInventoryDelegateFactory.provideUserInventoryDelegate(applicationModule, billingUserInventory());
        }

        private PinLockManagerModuleAdapter pinLockManagerModuleAdapter() {
            return ApplicationModule_ProvidePinLockManagerModuleAdapterFactory.providePinLockManagerModuleAdapter(applicationModule, pinLockManagerProvider.get());
        }

        /**
         * JobsModule is created with new on every call, and the account manager is requested from
         * the module again each time rather than held here.
         */
        private JobsModule jobsModule() {
            return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get(), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
        }

        /**
         * The thirteen arguments are positional and must match the factory signature in order. A
         * new MobsiManagerProvider is created on every call, so no two adapters share one.
         */
        private Smadi2ModuleAdapter smadi2ModuleAdapter() {
            return ApplicationModule_ProvideSmadi2ModuleAdapterFactory.provideSmadi2ModuleAdapter(applicationModule, providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), provideMailApplicationProvider.get(), provideFeatureManagerProvider.get(), advertisementConfigBlockProvider.get(), smadi2XDataStoreManager(), provideFolderRepositoryProvider.get(), new MobsiManagerProvider(), provideOneInboxRepositoryProvider.get(), appLanguageProvider.get());
        }

        /**
         * This calls smadi2ModuleAdapter() directly, so every AdvertisementModule gets its own
         * freshly built adapter, and with it its own MobsiManagerProvider.
         */
        private AdvertisementModule advertisementModule() {
            return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), inboxAdsRepository(), smadi2ModuleAdapter(), provideBackgroundDispatcherProvider.get());
        }

        private Swipe2UpsellModule swipe2UpsellModule() {
            return new Swipe2UpsellModule(swipe2UpsellDebugPreferencesProvider.get());
        }

        /**
         * Not cached. badgesModule() and hostActivityViewModelFactory() each call this and so hold
         * separate instances.
         */
        private AttentionMessageSharedPreferences attentionMessageSharedPreferences() {
            return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
        }

        private BadgesModule badgesModule() {
            return new BadgesModule(attentionMessageSharedPreferences());
        }

        private OneInboxPreferences oneInboxPreferences() {
            return new OneInboxPreferences(provideApplicationContextProvider.get());
        }

        private OneInboxModule oneInboxModule() {
            return new OneInboxModule(oneInboxPreferences());
        }

        private NotificationDelayDataStoreManager notificationDelayDataStoreManager() {
            return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
        }

        private AppSettingsModule appSettingsModule() {
            // DoubleCheck.lazy defers the first get() on trustedDialogDataStoreManagerProvider
            // until the module first uses the Lazy. That Lazy then returns the same object on
            // later calls, while the other arguments are resolved immediately.
            return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
        }

        private LoginWizardConfigBlock loginWizardConfigBlock() {
            // The shared preferences are wrapped in a Lazy, so building the config block does not
            // resolve them. They are fetched once, on first use, and reused for this block.
            return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        private LoginWizardModule loginWizardModule() {
            return new LoginWizardModule(loginWizardConfigBlock());
        }

        private Tracking2Module tracking2Module() {
            // The collector comes from the module factory on each call. The data store manager is
            // only resolved when the returned module first reads the Lazy.
            return new Tracking2Module(Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
        }

        private OtherModule otherModule() {
            return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
        }

        private AlertCenterDebugModule alertCenterDebugModule() {
            // The alert center repository is requested from the module factory on each call.
            // hostActivityViewModelFactory() makes its own separate request for it.
            return new AlertCenterDebugModule(providePreferencesProvider.get(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule), provideBackgroundDispatcherProvider.get());
        }

        private IapFacadeModule iapFacadeModule() {
            return new IapFacadeModule(iAPEntryPointDataCreator(), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule), provideBackgroundDispatcherProvider.get());
        }

        /**
         * A new executor per call; searchRepo() builds one for each SearchRepo it creates.
         */
        private SearchRequestExecutor searchRequestExecutor() {
            return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
        }

        private SearchRepo searchRepo() {
            // Each call gives a new SearchRepo with its own SearchRequestExecutor, while the
            // remaining dependencies come from the shared provider fields.
            return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), searchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get(), provideFeatureManagerProvider.get());
        }

        private SearchActivityViewModelFactory searchActivityViewModelFactory() {
            // A new SearchRepo is built for every factory, so two factories never share search
            // state held in the repo.
            return new SearchActivityViewModelFactory(searchRepo(), provideSearchSuggestionsRepository$mail_mailcomReleaseProvider.get(), persistentCommandEnqueuerProvider.get());
        }

        private MailQuotaUpsellPreferences mailQuotaUpsellPreferences() {
            return new MailQuotaUpsellPreferences(provideApplicationContextProvider.get());
        }

        private MailQuotaHelper mailQuotaHelper() {
            // A new IapWrapper and a new MailQuotaUpsellPreferences are created for every helper.
            // Only the notification builder, dispatcher, feature manager and tracker come from
            // providers.
            return new MailQuotaHelper(mailQuotaUpsellPreferences(), mailQuotaNotificationBuilderProvider.get(), provideBackgroundDispatcherProvider.get(), new IapWrapper(), provideFeatureManagerProvider.get(), provideTrackerProvider.get());
        }

        private HostActivityViewModelFactory hostActivityViewModelFactory() {
            // Preferences is passed as a Lazy here, whereas most other methods call get() eagerly.
            // The factory therefore does not resolve preferences until it first reads them.
            // mailQuotaHelper() and attentionMessageSharedPreferences() build new instances for
            // each factory.
            return new HostActivityViewModelFactory(smartInboxPermissionStoreProvider.get(), attentionMessageSharedPreferences(), provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory.provideMailSendingEventDispatcher(outboxSyncDaggerModule), mailQuotaHelper(), DoubleCheck.lazy(providePreferencesProvider), SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(securityVerificationDaggerModule), getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
        }

        private IapJavaAdapter iapJavaAdapter() {
            // iAPEntryPointDataCreator() is called once per adapter. iapFacadeModule() makes its
            // own call, so the two do not share that result through this class.
            return new IapJavaAdapter(iAPEntryPointDataCreator());
        }

        private OneInboxDropdownStateRepository oneInboxDropdownStateRepository() {
            return new OneInboxDropdownStateRepository(provideApplicationContextProvider.get());
        }

        private LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory() {
            // The dropdown state repository is created fresh for every factory; only the tracker
            // comes from a provider.
            return new LooksDropDownAppBarViewModelFactory(provideTrackerProvider.get(), oneInboxDropdownStateRepository());
        }

        private SpotlightControllerViewModelFactory spotlightControllerViewModelFactory() {
            return new SpotlightControllerViewModelFactory(provideTrackerProvider.get());
        }

        private FolderManagementRepo folderManagementRepo() {
            return new FolderManagementRepo(provideFolderRepositoryProvider.get());
        }

        private MessageNotificationManager messageNotificationManager() {
            // The seven arguments are positional and must stay in the constructor's order; Context
            // and the builders are easy to swap by mistake.
            return new MessageNotificationManager(provideMailProviderClientProvider.get(), provideMailRepositoryProvider.get(), providePreferencesProvider.get(), provideLauncherBadgeProvider.get(), baseNotificationBuilderProvider.get(), provideApplicationContextProvider.get(), messageNotificationBuilderProvider.get());
        }

        private JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory() {
            return new JsonAuthorityConfigFactoryFactory(provideApplicationContextProvider.get());
        }

        private PushManager pushManager() {
            return new PushManager(providePreferencesProvider.get());
        }

        private ActivityScreenTimeTracker activityScreenTimeTracker() {
            // consentStatusProvider() with parentheses is a method call, not the Provider field of
            // the same name; Java keeps fields and methods in separate namespaces. The tracker is
            // passed as a Lazy, so it is resolved only on first use and then reused by this
            // tracker.
            return new ActivityScreenTimeTracker(provideFeatureManagerProvider.get(), timeTrackerProvider.get(), DoubleCheck.lazy(provideTrackerProvider), mailAppMonProxyProvider.get(), consentStatusProvider(), providePreferencesProvider.get());
        }

        private MailQuotaRepo mailQuotaRepo() {
            // Each call builds a new repo; preferences and communicator are read from their
            // providers at that moment.
            return new MailQuotaRepo(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
        }

    }
}
