package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideOneInboxModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSearchModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds the component implementation as a private nested class; the outer class is final and has
 * no members of its own.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each private method below builds a new object on every call. Only values read from provider
     * fields may be shared, and whether they are depends on the provider.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These provider fields are not final and start as null. Any factory method below that
         * reads one before it is assigned throws NullPointerException.
         */
        private Provider<AditionTargetingProvider> aditionTargetingProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

        private Provider<CocosBucketProvider> cocosBucketProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<ConversionHelper> conversionHelperProvider;

        private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider5;

        private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider6;

        private Provider<PollWorker.Enqueuer> enqueuerProvider7;

        private Provider<LogoutEventManager> logoutEventManagerProvider;

        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

        private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

        private Provider<MailLoginAdapter> mailLoginAdapterProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;

        private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

        private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

        private Provider<NewsAccountFilter> newsAccountFilterProvider;

        private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

        private Provider<NotificationDelayProvider> notificationDelayProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<AlertCenterModuleAdapter> provideAlertCenterModuleAdapterProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<Application> provideApplicationProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<HelpAndFeedbackConfig> provideHelpAndFeedbackConfigProvider;

        private Provider<LogFilesManager> provideLogFilesManagerProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

        private Provider<NewsletterJumpConfigDataStore> provideNewsletterJumpsDataStoreProvider;

        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider2;

        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

        private Provider<OttClient> provideOttHttpClientProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepository$mail_mailcomReleaseProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<PushProblemTracker> pushProblemTrackerProvider;

        private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

        private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

        private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

        private Provider<Tracking2Adapter> tracking2AdapterProvider;

        /**
         * The module instances are kept so the static module factories can be called with them.
         * They are final and stay fixed for the life of this component.
         */
        private final ApplicationModule applicationModule;

        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        private final PgpDaggerModule pgpDaggerModule;

        private final ComposeDaggerModule composeDaggerModule;

        /**
         * Returns a new adapter per call. The method keeps no reference to it, so two callers
         * never share an instance through this path.
         */
        private OneInboxModuleAdapter oneInboxModuleAdapter() {
            // The tracker is passed as a Lazy, so it is taken from its provider only on the first
            // get() of that wrapper, and that wrapper then keeps the value. The other arguments
            // are resolved right away.
            return ApplicationModule_ProvideOneInboxModuleAdapterFactory.provideOneInboxModuleAdapter(applicationModule, providePreferencesProvider.get(), mailSettingsRepository(), DoubleCheck.lazy(provideTrackerProvider), provideOneInboxRepositoryProvider.get());
        }

        /**
         * Builds a new data store manager per call from the application context.
         */
        private ESimDataStoreManager eSimDataStoreManager() {
            return new ESimDataStoreManager(provideApplicationContextProvider.get());
        }

        private SearchModuleAdapter searchModuleAdapter() {
            // Suggestions come from a provider field. The search repository comes from a helper
            // call made at this point.
            return ApplicationModule_ProvideSearchModuleAdapterFactory.provideSearchModuleAdapter(applicationModule, provideSearchSuggestionsRepository$mail_mailcomReleaseProvider.get(), searchRepo());
        }

        private GradleModuleInitializer gradleModuleInitializer() {
            // Java evaluates these arguments left to right, so every eager get() and helper call
            // here runs before the constructor, and an exception in one stops the ones after it.
            // Only the five DoubleCheck.lazy arguments wait until the initializer first asks for
            // them: the mobile context listener, logout event manager, alert center adapter,
            // account manager and tracker.
            return new GradleModuleInitializer(provideApplicationContextProvider.get(), getCrashManager(), trackingModulePlugin(), provideOkHttpClientProvider2.get(), provideNonRedirectOkHttpClientProvider.get(), provideOttHttpClientProvider.get(), mailComposeModulePlugin(), mailPgpModulePlugin(), mailDraftSyncModuleAdapter(), mailOutboxSyncModuleAdapter(), mailSyncModuleAdapterImpl(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), providePreferencesProvider.get(), mailListModuleAdapterImplProvider.get(), coCosConfigModuleAdapterImpl(), featureManagerModuleAdapter(), securityVerificationModuleAdapterImplProvider.get(), provideBackgroundDispatcherProvider.get(), netIdModuleAdapterImpl(), authenticationModuleAdapterImpl(), DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get(), smadi2Adapter(), mailViewModuleAdapterImpl(), DoubleCheck.lazy(provideAlertCenterModuleAdapterProvider), DoubleCheck.lazy(provideAccountManagerProvider), oneInboxModuleAdapter(), eSimDataStoreManager(), searchModuleAdapter(), provideOneInboxRepositoryProvider.get(), provideNewsletterJumpsDataStoreProvider.get(), DoubleCheck.lazy(provideTrackerProvider));
        }

        private AdManagerBuilderExtension adManagerBuilderExtension() {
            return new AdManagerBuilderExtension(aditionTargetingProvider.get(), advertisementHelperProvider.get());
        }

        private NotificationDelayProvider notificationDelayProvider() {
            return new NotificationDelayProvider(notificationConfigBlockProvider.get());
        }

        private MailRefresherProvider mailRefresherProvider() {
            // The notification delay provider is rebuilt on each call from the notification config
            // block. All other arguments come from provider fields.
            return new MailRefresherProvider(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), provideVirtualFolderRepositoryProvider.get(), enqueuerProvider5.get(), mailFolderTreeRefresherProvider.get(), notificationDelayProvider(), smartInboxPermissionStoreProvider.get(), timeRetrieverProvider.get(), pushProblemTrackerProvider.get());
        }

        private NewsHeaderProvider newsHeaderProvider() {
            return new NewsHeaderProvider(newsAccountFilterProvider.get());
        }

        private NewsConfigBlock newsConfigBlock() {
            // The shared preferences behind this block are fetched only when the block first calls
            // get() on the Lazy, not when the block is created.
            return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        private NewsViewModelFactory newsViewModelFactory() {
            // The header provider and config block are created per factory. The token provider,
            // time retriever and dispatcher come from fields.
            return new NewsViewModelFactory(newsAccessTokenProvider.get(), newsHeaderProvider(), newsConfigBlock(), timeRetrieverProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        private PclLocalDisplayFilterManager pclLocalDisplayFilterManager() {
            return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(), provideApplicationProvider.get(), provideFeatureManagerProvider.get());
        }

        private PGPRemoteStatusUpdater pGPRemoteStatusUpdater() {
            // The PGP communicator provider comes from the pgp module's static factory on each
            // call. Only the mail communicator provider is read from a field.
            return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get(), PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
        }

        private OneInboxRampUpManager oneInboxRampUpManager() {
            // The config handler preferences are deferred in the same way as in the news config
            // block. The permission store is resolved at once.
            return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider), smartInboxPermissionStoreProvider.get());
        }

        private OnboardingFlowRepository onboardingFlowRepository() {
            return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
        }

        /**
         * A new onboarding flow repository is built for every screen repository, so each screen
         * repository has its own flow repository.
         */
        private OnboardingScreenRepository onboardingScreenRepository() {
            return new OnboardingScreenRepository(onboardingFlowRepository());
        }

        private CocosBucketProvider cocosBucketProvider() {
            return new CocosBucketProvider(provideApplicationContextProvider.get());
        }

        private ConfirmDeletePreferences confirmDeletePreferences() {
            return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
        }

        private SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider() {
            return new SmartCategoriesForInboxAdProvider(advertisementConfigBlockProvider.get(), provideApplicationContextProvider.get());
        }

        private SharedPreferences namedSharedPreferences() {
            // The generic name aside, this returns the preferences from the application module's
            // traffic control factory, resolved again on each call.
            return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
        }

        private TrafficControlPreferencesWrapper trafficControlPreferencesWrapper() {
            // Pairs the traffic control preferences with the time retriever from its provider
            // field. A new wrapper is returned per call.
            return new TrafficControlPreferencesWrapper(namedSharedPreferences(), timeRetrieverProvider.get());
        }

        private FeedbackBuilder feedbackBuilder() {
            // Every call creates a new bucket provider, confirm-delete preferences,
            // smart-categories provider and traffic control wrapper through the helper methods
            // here. The delete-draft preferences and outbox repo come from module factories on
            // each call.
            return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), cocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), confirmDeletePreferences(), billingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), smartCategoriesForInboxAdProvider(), trafficControlPreferencesWrapper(), OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule), provideBackgroundDispatcherProvider.get());
        }

        private FolderManagerOpener folderManagerOpener() {
            return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
        }

        private MailDbCompressor mailDbCompressor() {
            return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
        }

        private SmartInboxViewCounter smartInboxViewCounter() {
            return new SmartInboxViewCounter(provideApplicationContextProvider.get());
        }

        private HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory() {
            // A full feedback builder, with its own new helpers, is built every time a view model
            // factory is made.
            return new HelpAndFeedbackViewModelFactory(provideLogFilesManagerProvider.get(), getFeedbackDataRepo(), feedbackBuilder(), providePreferencesProvider.get(), provideHelpAndFeedbackConfigProvider.get());
        }

        private PollController pollController() {
            // The reschedule and poll enqueuers are wrapped in Lazy, so neither is obtained until
            // the controller first uses it. Each Lazy keeps the value it got.
            return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider6), DoubleCheck.lazy(enqueuerProvider7), timeRetrieverProvider.get(), mailFolderTreeRefresherProvider.get());
        }

        private OrderConverter orderConverter() {
            return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
        }
    }
}
