package com.meltarix.portal.injection;

import android.content.SharedPreferences;
import androidx.datastore.core.DataStore;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.ESimRepository;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.Smadi2XConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.logging.file.LogFilesHandler;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import com.meltarix.portal.util.logging.file.TimberFileTree;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Final, so it cannot be subclassed. Its only member is the private nested implementation, so
 * outside code can reach that implementation only through the LiveApplicationComponent interface,
 * never by naming the class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Static, so it holds no reference to an enclosing DaggerLiveApplicationComponent instance.
     * Each field below is one Provider for one binding; callers obtain objects by calling get() on
     * these rather than constructing them. None of the fields has an initializer, so each reads
     * null until it is assigned. A get() on a field that has not been assigned yet fails with a
     * NullPointerException, so a field must be assigned before any provider that depends on it is
     * used.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

        private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<OAuth2LoginController> provideOAuth2AuthenticatorProvider;

        private Provider<SecurityNotificationManager> provideSecurityNotificationManagerProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        /**
         * A boxed Boolean rather than a primitive, because Provider takes only reference types.
         * Unboxing the result of get() throws if it yields null.
         */
        private Provider<Boolean> provideIsInstrumentationTestProvider;

        private Provider<ESimRepository> provideEsimRepositoryProvider;

        private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

        /**
         * The '$' in this name and the two similar names below is a legal Java identifier
         * character. Keep the name exactly as it is when referring to the field.
         */
        private Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepository$mail_mailcomReleaseProvider;

        private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

        private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider;

        private Provider<PermissionDao> providePermissionDaoProvider;

        private Provider<ExecutorService> provideExecutorServiceProvider;

        /**
         * One of four OkHttpClient providers, together with provideOkHttpClientProvider,
         * provideOkHttpClientProvider2 and provideNonRedirectOkHttpClientProvider. The type alone
         * does not tell them apart, so pick the field by its name. Swapping one for another still
         * compiles but hands a consumer a different client.
         */
        private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_mailcomReleaseProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<InboxAdDao> provideInboxAdDaoProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

        private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

        private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

        private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

        private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

        private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

        private Provider<ResourceProvider> resourceProvider;

        /**
         * One of three SharedPreferences providers, with
         * provideTrafficControlSharedPreferencesProvider and
         * provideTimeoutSharedPreferencesProvider. They share a type, so exchanging them compiles
         * silently and points a consumer at the wrong preferences.
         */
        private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

        private Provider<ReachTracker> provideReachTrackerProvider;

        private Provider<Interceptor> provideTrafficControlInterceptorProvider;

        private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

        /**
         * The trailing 2 is the only thing separating this field from provideOkHttpClientProvider,
         * which has the same type. Check the name carefully when wiring.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider2;

        private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

        private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

        private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

        private Provider<OutboxRepo> provideOutboxRepoProvider;

        private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        /**
         * This field and provideHttpLoggingInterceptorProvider both yield Set<Interceptor>. They
         * are separate providers, and one must not be substituted for the other.
         */
        private Provider<Set<Interceptor>> setOfInterceptorProvider;

        private Provider<Set<WorkerFactory>> setOfWorkerFactoryProvider;

        private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

        private Provider<LogFilesManager> provideLogFilesManagerProvider;

        private Provider<HelpAndFeedbackConfig> provideHelpAndFeedbackConfigProvider;

        private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

        /**
         * Most config block providers share the type ConfigBlock<ConfigDocument>, so only the
         * field name identifies which block a field yields. The same applies to the blocks that
         * follow.
         */
        private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

        private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> providePremiumProvisioningBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideUclFeatureBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideUndoSendBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

        private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

        /**
         * This field yields the raw ConfigBlock<ConfigDocument>. smadi2XConfigBlockProvider yields
         * the distinct Smadi2XConfigBlock type. The pairs tracking2, ratingType, registration,
         * timeout and spamSettings follow the same split between a raw provider and a typed
         * provider.
         */
        private Provider<ConfigBlock<ConfigDocument>> provideSmadi2XConfigBlockProvider;

        private Provider<Smadi2XConfigBlock> smadi2XConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

        private Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

        private Provider<TANUrlParser> tANUrlParserProvider;

        private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

        private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNewsletterJumpBlockProvider;

        private Provider<NewsletterJumpConfigDataStore> provideNewsletterJumpsDataStoreProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

        private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

        private Provider<Smadi2ModuleAdapter> provideSmadi2ModuleAdapterProvider;

        /**
         * Yields a Set of ConfigBlock<ConfigDocument>, separate from the individual block
         * providers above. The individual providers are not assigned through this field.
         */
        private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

        private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

        private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

        private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

        private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

        private Provider<DraftRepo> provideDraftRepoProvider;

        private Provider<IdentityRepo> provideIdentityRepoProvider;

        private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

        private Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<TargetSectionProvider> targetSectionProvider;

        private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

        private Provider<Tracking2Adapter> tracking2AdapterProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<SmadiServiceProvider> smadiServiceProvider;

        private Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

        private Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;

        private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

        private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

        private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

        private Provider<TimberFileTree> timberFileTreeProvider;

        private Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

        private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

        private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

        private Provider<PushManager> pushManagerProvider;

        private Provider<PushProblemTracker> pushProblemTrackerProvider;

        private Provider<LogFilesHandler> provideLogFilesHandlerProvider;

        private Provider<RestUiController> restUiControllerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

        private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        /**
         * Despite the singular-sounding name, the type is Provider<Set<Interceptor>>, so get()
         * yields a whole set of interceptors, not a single one.
         */
        private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

        private Provider<FAQDao> provideFAQDaoProvider;

        private Provider<OttClient> provideOttHttpClientProvider;

        private Provider<LauncherBadge> provideLauncherBadgeProvider;

        /**
         * The type is written fully qualified because the simple name Preferences is already
         * imported as com.meltarix.portal.account.Preferences. Importing the datastore
         * Preferences as well would clash with that import.
         */
        private Provider<DataStore<androidx.datastore.preferences.core.Preferences>> provideDataStoreProvider;

        private Provider<SearchRepo> searchRepoProvider;

        private Provider<SpinnerStateManager> spinnerStateManagerProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

        private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<EventBusDelegate> provideEventBusDelegateProvider;

        private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

        private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

        private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

        private Provider<PclHandler> providePclHandlerProvider;

        private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

        private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

        private Provider<TextBodyDownloader> textBodyDownloaderProvider;

        private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

        private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

        private Provider<SmartActionsService> smartActionsServiceProvider;

        private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

        private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

        /**
         * One of four CoroutineScope providers, with provideIoScopeProvider,
         * provideMainScopeProvider and provideMainScopeProvider2. They share a type, so the name
         * alone decides which scope a consumer receives.
         */
        private Provider<CoroutineScope> provideDefaultScopeProvider;

        /**
         * This field and provideOutboxFolderConnectorProvider both yield MailListConnector.
         * Interchanging them compiles but connects a consumer to the other folder.
         */
        private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

        private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

        private Provider<CoroutineScope> provideIoScopeProvider;

        private Provider<CoroutineScope> provideMainScopeProvider;

        /**
         * Same type as provideMainScopeProvider, and the trailing 2 is the only distinction. The
         * two are separate fields and must not be merged or swapped.
         */
        private Provider<CoroutineScope> provideMainScopeProvider2;

        /**
         * Separate from provideMainOperationQueueHandleProvider, which yields an
         * OperationQueueHandle rather than the OperationQueue itself.
         */
        private Provider<OperationQueue> provideMainOperationQueueProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
    }
}
