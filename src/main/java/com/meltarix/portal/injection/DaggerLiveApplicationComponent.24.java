package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever_Factory;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.entity.AttachmentHelper_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory;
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
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOttHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the application-wide object graph. Each binding is kept as a Provider field, so a memoized
 * provider keeps its one cached instance for as long as this component lives.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * All injection for the live application goes through this implementation. A binding's
     * lifetime follows from how its provider is wrapped. DoubleCheck caches one instance and uses
     * locking, so concurrent callers still see a single object. SingleCheck caches without
     * locking, so two threads racing on the first get() may each build an instance. A bare factory
     * builds a new instance on every get().
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These fields are assigned in the initialize methods, not in declarations. A field read
         * before its assignment runs is still null.
         */
        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

        private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

        private Provider<AdPlacementManager> adPlacementManagerProvider;

        private Provider<AdPlacementProvider> adPlacementProvider;

        private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

        private Provider<AddressParser> addressParserProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

        private Provider<AttachmentHelper> attachmentHelperProvider;

        private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

        private Provider<CocosCommandProvider> cocosCommandProvider;

        private Provider<ConfigHandler> configHandlerProvider;

        private Provider<ConfigUpdater> configUpdaterProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

        private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

        private Provider<EntryPointProvider> entryPointProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

        private Provider<FolderNameExtractor> folderNameExtractorProvider;

        private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

        private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

        private Provider<InAppRatingManager> inAppRatingManagerProvider;

        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

        private Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

        private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

        private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

        private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

        private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

        private Provider<MailListActionProvider> mailListActionProvider;

        private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

        private Provider<MailLoginAdapter> mailLoginAdapterProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<MailPclMessageProvider> mailPclMessageProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;

        private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

        private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

        private Provider<OutboxItemConverter> outboxItemConverterProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<OttClient> provideOttHttpClientProvider;

        private Provider<PollController> pollControllerProvider;

        private Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

        private Provider<ProcessHelper> processHelperProvider;

        /**
         * enqueuerProvider6 is a bare factory, so each get() returns a new
         * ReschedulePollWorker.Enqueuer. enqueuerProvider7 is wrapped in SingleCheck and is reused
         * after the first build.
         */
        private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider6;

        private Provider<PollWorker.Enqueuer> enqueuerProvider7;

        private Provider<DraftRepo> provideDraftRepoProvider;

        /**
         * This method only assigns provider fields. A factory keeps the Provider references it
         * receives at create() time, so every field passed below must already hold its provider
         * when this runs. A field assigned later would be captured as null and fail at the first
         * get(). The same rule applies inside this method: for example,
         * renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider must be set before
         * inboxAdsRetrieverProvider, which must be set before mailListModuleAdapterImplProvider.
         */
        private void initialize15(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule faQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final Smadi2DaggerModule smadi2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
                final AuthenticationDaggerModule authenticationDaggerModuleParam,
                final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
                final DispatcherComponent dispatcherComponentParam) {
            // One cached ProcessHelper is built from the application context and the crash
            // reporter. Without locking, racing first calls may each create one.
            this.processHelperProvider = SingleCheck.provider(ProcessHelper_Factory.create(provideApplicationContextProvider, provideCrashReporterProvider));
            // This factory is left unwrapped, so each injection point gets its own Enqueuer.
            this.enqueuerProvider6 = ReschedulePollWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
            this.enqueuerProvider7 = SingleCheck.provider(PollWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
            // PollController is unscoped, so each get() builds a new controller. It shares the two
            // enqueuer providers assigned just above. Both must be assigned before this line, or
            // null would be captured.
            this.pollControllerProvider = PollController_Factory.create(providePreferencesProvider, provideFolderRepositoryProvider, refreshFolderUseCaseProvider, enqueuerProvider6, enqueuerProvider7, timeRetrieverProvider, mailFolderTreeRefresherProvider);
            // DoubleCheck gives exactly one AppLifecycleTracker per component, even under
            // concurrent first access.
            this.appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTracker_Factory.create(provideTrackerProvider));
            // Exactly one OttClient exists per component. It is built from the NetworkModule
            // instance passed into this method and from provideOkHttpClientProvider2.
            this.provideOttHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOttHttpClientFactory.create(networkModuleParam, provideOkHttpClientProvider2));
            this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
            this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
            this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.create());
            this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create(timeRetrieverProvider));
            // The adapter captures seven providers. The persistent command enqueuer and the inbox
            // ad inserter among them must already be assigned, so this line has to stay below
            // their assignments.
            this.trackAndTraceAdapterProvider = SingleCheck.provider(TrackAndTraceAdapter_Factory.create(provideMailCommunicatorProvider, provideFolderHelperWrapperProvider, searchRepoProvider, persistentCommandEnqueuerProvider, textBodyDownloaderProvider, inboxAdDbInserterProvider, provideAccountManagerProvider));
            // One MailLoginAdapter is shared per component. The background dispatcher it receives
            // is the one held in provideBackgroundDispatcherProvider.
            this.mailLoginAdapterProvider = DoubleCheck.provider(MailLoginAdapter_Factory.create(provideApplicationContextProvider, cocosCommandProvider, configUpdaterProvider, configHandlerProvider, provideFeatureManagerProvider, loginWizardConfigBlockProvider, provideBackgroundDispatcherProvider, provideCrashReporterProvider, providePreferencesProvider));
            // Unscoped: every injection creates a new DeleteNotUndoableSwipesPreferences from the
            // application context. This provider is passed into MailListModuleAdapterImpl below,
            // so it must be assigned before that line.
            this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(provideApplicationContextProvider);
            // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
            this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailProviderClientProvider);
            // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
            this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(ratingTypeConfigBlockProvider, timeRetrieverProvider);
            // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
            this.trustedDialogPromotionProvider = TrustedDialogPromotionProvider_Factory.create(trustedDialogConfigBlockProvider);
            // The tokenizer and quoter factories are created inline and never stored in fields.
            // Each AddressParser built here therefore gets fresh helper instances.
            this.addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(), AtomQuoter_Factory.create());
            this.folderNameExtractorProvider = FolderNameExtractor_Factory.create(provideApplicationContextProvider, providePreferencesProvider);
            // This must run before the next line. InboxAdsRetriever captures this provider, and it
            // would be captured as null if the two lines were swapped.
            this.renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider = RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory.create(timeRetrieverProvider, inboxAdsRepositoryProvider, uimInboxAdLoaderProvider, providePreferencesProvider, isSmartCategoryCapableToShowAdsUseCaseProvider, inboxAdDbInserterProvider);
            // Unscoped. It is assigned before mailListModuleAdapterImplProvider, which passes it
            // on.
            this.inboxAdsRetrieverProvider = InboxAdsRetriever_Factory.create(advertisementConfigBlockProvider, uimInboxAdLoaderProvider, inboxAdDbInserterProvider, renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider, mailSettingsRepositoryProvider, adPlacementManagerProvider);
            // Arguments are positional and follow the adapter's constructor order. Reordering them
            // would bind the wrong dependency wherever two parameters share a type. IapWrapper
            // gets an inline factory with no field, so each adapter construction creates its own
            // IapWrapper. The adapter itself is DoubleCheck-cached, so that construction happens
            // once per component.
            this.mailListModuleAdapterImplProvider = DoubleCheck.provider(MailListModuleAdapterImpl_Factory.create(provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider, oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider, providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, provideApplicationContextProvider, inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider, provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider, provideCriteoProductMediaHelperProvider, addressParserProvider, folderNameExtractorProvider, provideMailApplicationProvider, provideBackgroundDispatcherProvider, inboxAdsRetrieverProvider, adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider, provideSelectedStateRepositoryProvider, providePayMailManagerProvider, smadi2XDataStoreManagerProvider, adPlacementManagerProvider, premiumProvisioningDataStorageProvider));
            // One adapter per component. It receives the non-redirect OkHttp client provider
            // rather than the default one.
            this.securityVerificationModuleAdapterImplProvider = DoubleCheck.provider(SecurityVerificationModuleAdapterImpl_Factory.create(provideApplicationContextProvider, provideMailCommunicatorProvider, provideAccountManagerProvider, provideNonRedirectOkHttpClientProvider, provideFeatureManagerProvider, clientConfirmationPromptConfigBlockProvider, provideCrashReporterProvider));
            // Unscoped. Each get() calls the provider method again on the
            // SecurityVerificationDaggerModule instance passed into this method.
            this.provideSecurityPushSubscriberProvider = SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationDaggerModuleParam);
            // Unscoped module binding. It is assigned before the next line because
            // CorrectLoginIdentityVerifier captures it.
            this.provideOAuth2AuthenticatorProvider = AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory.create(authenticationDaggerModuleParam);
            // Unscoped: a new verifier is built per injection. Both providers it takes must
            // already be assigned, which is why this stays last.
            this.correctLoginIdentityVerifierProvider = CorrectLoginIdentityVerifier_Factory.create(provideMailCommunicatorProvider, provideOAuth2AuthenticatorProvider);
        }
    }
}
