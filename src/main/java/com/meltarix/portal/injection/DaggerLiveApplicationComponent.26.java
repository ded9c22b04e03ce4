package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider;
import com.meltarix.portal.android.lib.workmanager.di.WorkManagerComponent_Module_ProvideWorkManagerFactory;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider_Factory;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider_Factory;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider_Factory;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideLogFilesHandlerFactory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.helper.MailSignatureUpdater_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import com.meltarix.portal.util.logging.file.LogFilesHandler;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import com.meltarix.portal.util.logging.file.TimberFileTree;
import com.meltarix.portal.util.logging.file.TimberFileTree_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * This is the Dagger component implementation for the live application graph. Each binding is held
 * in a Provider field, and the initialize methods fill those fields.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Dagger component that provides application dependencies.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Every factory copies the provider references it is given at creation time. A field must
         * therefore be assigned before any line that passes it on, or the dependent binding keeps
         * a null provider.
         */
        private Provider<AdNetworkFactory> adNetworkFactoryProvider;

        private Provider<Application> provideApplicationProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<VersionCodeProvider> versionCodeProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<TimberFileTree> timberFileTreeProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<IdentityRepo> provideIdentityRepoProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<LogFilesManager> provideLogFilesManagerProvider;

        private Provider<HelpAndFeedbackConfig> provideHelpAndFeedbackConfigProvider;

        private Provider<LogFilesHandler> provideLogFilesHandlerProvider;

        private Provider<CocosBucketProvider> cocosBucketProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<NewsAccountFilter> newsAccountFilterProvider;

        private Provider newsIntentResolverProvider;

        private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

        private Provider<WorkManagerConfigurationProvider> workManagerConfigurationProvider;

        private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

        private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<PclConfigurationProvider> pclConfigurationProvider;

        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

        private Provider<CommandFactory> commandFactoryProvider;

        private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

        private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

        private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

        private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

        private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

        private Provider<ConversionHelper> conversionHelperProvider;

        private Provider<OnDataChangedParser> onDataChangedParserProvider;

        private Provider<TANUrlParser> tANUrlParserProvider;

        private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

        private Provider<OTTProvider> oTTProvider;

        private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

        private Provider<LoadedBannerProvider> loadedBannerProvider;

        private Provider<BannerWebViewClientProvider> bannerWebViewClientProvider;

        private Provider<BannerAdProvider> bannerAdProvider;

        private Provider<MailIntentResolver> mailIntentResolverProvider;

        private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

        private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

        private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

        private void initialize17(final ApplicationModule applicationModuleParam,
                             final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponentParam) {
            // The log-files handler provider is assigned inside the argument list so that the same
            // DoubleCheck instance is stored in the field and also handed to TimberFileTree. The
            // file tree and every other reader of provideLogFilesHandlerProvider then share one
            // handler. The crash reporter, log-files manager and help-and-feedback config
            // providers must already be assigned here, because the factory keeps whatever
            // reference it is given, including null.
            this.timberFileTreeProvider = DoubleCheck.provider(TimberFileTree_Factory.create(this.provideLogFilesHandlerProvider = DoubleCheck.provider(HelpAndFeedbackModule_ProvideLogFilesHandlerFactory.create(helpAndFeedbackModuleParam, provideCrashReporterProvider, provideLogFilesManagerProvider, provideHelpAndFeedbackConfigProvider)), provideHelpAndFeedbackConfigProvider));
            // SingleCheck caches the first instance but takes no lock. Under concurrent first
            // access more than one NewsIntentResolver may be created, and which one later callers
            // see is not fixed. The other SingleCheck bindings below behave the same way.
            this.newsIntentResolverProvider = SingleCheck.provider(NewsIntentResolver_Factory.create());
            // DoubleCheck locks on first access, so exactly one NewsAccessTokenProvider is
            // created. newsAccountFilterProvider and provideMailCommunicatorProvider must be
            // assigned before this line runs.
            this.newsAccessTokenProvider = DoubleCheck.provider(NewsAccessTokenProvider_Factory.create(newsAccountFilterProvider, this.provideMailCommunicatorProvider));
            // The application, preferences, feature manager and brand matcher providers are read
            // at this point and must already be assigned.
            this.smartInboxAccountProvider = SingleCheck.provider(SmartInboxAccountProvider_Factory.create(this.provideApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, smartInboxAccountBrandMatcherProvider));
            this.onboardingTrackerHelperProvider = SingleCheck.provider(OnboardingTrackerHelper_Factory.create(this.provideTrackerProvider));
            this.adNetworkFactoryProvider = SingleCheck.provider(AdNetworkFactory_Factory.create());
            // No caching wrapper is used, so every get() on this provider builds a new
            // SmartInboxViewCounter from the application context. This assignment must stay above
            // the PclConfigurationProvider and TrackAndTraceTrackingHelper lines, which read this
            // field; placed after them, they would receive the field's value before assignment.
            this.smartInboxViewCounterProvider = SmartInboxViewCounter_Factory.create(this.provideApplicationContextProvider);
            // This line reads smartInboxViewCounterProvider, cocosBucketProvider,
            // billingUserInventoryProvider and versionCodeProvider. Each must hold its final
            // provider before this runs.
            this.pclConfigurationProvider = SingleCheck.provider(PclConfigurationProvider_Factory.create(this.provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, smartInboxViewCounterProvider, cocosBucketProvider, billingUserInventoryProvider, provideFeatureManagerProvider));
            // All seven providers passed here are captured as references. Each must be assigned
            // before this line, and the order must match
            // AttachmentViewModelFactory_Factory.create.
            this.attachmentViewModelFactoryProvider = SingleCheck.provider(AttachmentViewModelFactory_Factory.create(provideAttachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, providePreferencesProvider, this.provideApplicationContextProvider, saveAttachmentToFileProvider));
            this.smartInboxHeaderViewModelFactoryProvider = SingleCheck.provider(SmartInboxHeaderViewModelFactory_Factory.create(smartInboxPermissionStoreProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, mailModuleTrackerProvider, provideMailRepositoryProvider, provideFolderHelperWrapperProvider));
            // This assignment must come before the TrackAndTraceTrackingHelper line, which reads
            // it.
            this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());
            // This reads uRLUtilWrapperProvider and smartInboxViewCounterProvider, both assigned
            // above in this method. Moving this line higher would pass the fields before they are
            // set.
            this.trackAndTraceTrackingHelperProvider = SingleCheck.provider(TrackAndTraceTrackingHelper_Factory.create(mailModuleTrackerProvider, uRLUtilWrapperProvider, smartInboxViewCounterProvider, provideFolderHelperWrapperProvider));
            // ConversionHelper is wrapped in DoubleCheck, so it is built at most once, even when
            // several threads call get() at the same time. The arguments are passed by position,
            // so they must keep the order of ConversionHelper_Factory.create's parameters,
            // including the repeated context, mail repository and folder repository providers.
            this.conversionHelperProvider = DoubleCheck.provider(ConversionHelper_Factory.create(this.provideApplicationContextProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, this.provideApplicationContextProvider));
            this.onDataChangedParserProvider = SingleCheck.provider(OnDataChangedParser_Factory.create());
            // This assignment must precede the PostAviseWebpageUrlManager line that depends on it.
            this.tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create());
            this.postAviseWebpageUrlManagerProvider = SingleCheck.provider(PostAviseWebpageUrlManager_Factory.create(tANUrlParserProvider));
            // OTTProvider takes the non-redirecting OkHttp client provider, not a general client.
            // That provider must be set before this line.
            this.oTTProvider = SingleCheck.provider(OTTProvider_Factory.create(provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
            this.iAPConfigurationProvider = SingleCheck.provider(IAPConfigurationProvider_Factory.create(this.provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, providePayMailManagerProvider, cocosBucketProvider, billingUserInventoryProvider));
            // LoadedBannerProvider is created at most once, so the BannerAdProvider below receives
            // a single shared instance.
            this.loadedBannerProvider = DoubleCheck.provider(LoadedBannerProvider_Factory.create());
            // BannerWebViewClientProvider is left unscoped, so each get() creates a new client
            // provider. It must be assigned before the BannerAdProvider line.
            this.bannerWebViewClientProvider = BannerWebViewClientProvider_Factory.create(this.provideApplicationContextProvider);
            // BannerAdProvider is itself DoubleCheck-scoped, so the providers above are passed
            // into a single instance. This line must follow the loadedBannerProvider and
            // bannerWebViewClientProvider assignments.
            this.bannerAdProvider = DoubleCheck.provider(BannerAdProvider_Factory.create(loadedBannerProvider, this.provideApplicationContextProvider, bannerWebViewClientProvider));
            this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());
            // The identity repository provider must be assigned before this line.
            this.mailSignatureUpdaterProvider = SingleCheck.provider(MailSignatureUpdater_Factory.create(providePreferencesProvider, this.provideApplicationContextProvider, provideIdentityRepoProvider));
            this.ordersEndlessScrollDeciderProvider = SingleCheck.provider(OrdersEndlessScrollDecider_Factory.create());
        }

        /**
         * This method assigns only the security push preferences provider. It reads nothing set in
         * initialize17, only the application context provider, which must already be assigned when
         * it runs.
         */
        private void initialize18(final ApplicationModule applicationModuleParam,
                             final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponentParam) {
            // DoubleCheck ensures a single SecurityPushPreferences for the lifetime of this
            // component.
            this.securityPushPreferencesProvider = DoubleCheck.provider(SecurityPushPreferences_Factory.create(provideApplicationContextProvider));
        }

        /**
         * This requires workManagerConfigurationProvider to be assigned before the first call;
         * otherwise get() throws a NullPointerException.
         */
        @Override
        public Configuration.Provider configProvider() {
            // This returns whatever instance the stored provider yields. If that provider is
            // scoped, repeated calls return the same configuration provider.
            return workManagerConfigurationProvider.get();
        }

        @Override
        public WorkManager getWorkManager() {
            // No provider field caches this result. Each call goes through the module's static
            // provideWorkManager with the current application context, so identity across calls
            // rests on that method.
            return WorkManagerComponent_Module_ProvideWorkManagerFactory.provideWorkManager(
                    provideApplicationContextProvider.get());
        }
    }

}
