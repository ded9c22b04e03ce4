package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdPlacementManager_Factory;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase_Factory;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideOneInboxRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSelectedStateRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSmadi2ModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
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
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.repository.BannerAdsRepository_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.smadi2.MobsiManagerProvider_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each field holds a Provider that is assigned once during initialization. A factory's create
     * call keeps the Provider object it is handed at that moment, so passing a field before it is
     * assigned stores null, and the failure only shows up when get() is called.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AdController> adControllerProvider;
        private Provider<AdPlacementManager> adPlacementManagerProvider;
        private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;
        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<AppLanguageProvider> appLanguageProvider;
        private Provider<ApplicationHelper> applicationHelperProvider;
        private Provider<BannerAdsRepository> bannerAdsRepositoryProvider;
        private Provider<CriteoWrapper> criteoWrapperProvider;
        private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;
        private Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;
        private Provider<InboxAdDeleter> inboxAdDeleterProvider;
        private Provider<InboxAdDownloader> inboxAdDownloaderProvider;
        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;
        private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;
        private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
        private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;
        private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;
        private Provider<MailSyncRepository> mailSyncRepositoryProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
        private Provider<CrashManager> provideCrashReporterProvider;
        private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;
        private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<InboxAdDao> provideInboxAdDaoProvider;
        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
        private Provider<MailApplication> provideMailApplicationProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<MailProviderClient> provideMailProviderClientProvider;
        private Provider<MailRepository> provideMailRepositoryProvider;
        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<MailDatabase> provideRoomMailDatabaseProvider;
        private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;
        private Provider<Smadi2ModuleAdapter> provideSmadi2ModuleAdapterProvider;
        private Provider<Tracker> provideTrackerProvider;
        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
        private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;
        private Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;
        private Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;
        private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;
        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
        private Provider<TargetSectionProvider> targetSectionProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

        // Wires the folder, inbox ad and mail sync providers.
        private void initialize3(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
                final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
                final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
                final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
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
            // provideApplicationContextProvider and provideRoomMailDatabaseProvider are read here
            // but not assigned in this method, so they must already be set when it runs.
            // DoubleCheck gives one instance per component, built under a lock, so concurrent
            // first calls still share that instance.
            this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVirtualFolderRepositoryFactory.create(applicationModuleParam, this.provideApplicationContextProvider, this.provideRoomMailDatabaseProvider));
            // This is the single dispatcher instance shared by the folder helper, the selected
            // state repository and the one inbox repository below.
            this.provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam));
            // This must come after the virtual folder repository and dispatcher providers are
            // assigned, because create captures their current values.
            // provideFolderRepositoryProvider has to be set before this method runs.
            this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideBackgroundDispatcherProvider));
            // This depends on the folder helper assigned just above. providePreferencesProvider
            // must already be set.
            this.provideSelectedStateRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSelectedStateRepositoryFactory.create(applicationModuleParam, this.provideApplicationContextProvider, this.provideFolderHelperWrapperProvider, this.providePreferencesProvider, this.provideBackgroundDispatcherProvider));
            // This closes the chain of the five lines above, each consuming the one before it, so
            // moving any of them earlier would capture a null provider. Feature manager adapter,
            // time, settings and permission store providers must be set before this method runs.
            this.provideOneInboxRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideOneInboxRepositoryFactory.create(applicationModuleParam, this.provideFeatureManagerModuleAdapterProvider, this.timeRetrieverProvider, this.providePreferencesProvider, this.mailSettingsRepositoryProvider, this.provideSelectedStateRepositoryProvider, this.smartInboxPermissionStoreProvider, this.provideBackgroundDispatcherProvider));
            // SingleCheck caches the first instance without locking. Concurrent first calls may
            // each build an AppLanguageProvider, but later calls get the cached one. It is
            // assigned before the Smadi2 adapter because that factory captures it.
            this.appLanguageProvider = SingleCheck.provider(AppLanguageProvider_Factory.create(this.provideApplicationContextProvider));
            // This provider is unscoped, so every get() builds a new adapter.
            // MobsiManagerProvider_Factory is created inline and is not kept in a field, so
            // nothing else shares it. It needs the one inbox repository and language provider
            // assigned above.
            this.provideSmadi2ModuleAdapterProvider = ApplicationModule_ProvideSmadi2ModuleAdapterFactory.create(applicationModuleParam, this.providePreferencesProvider, this.provideMailCommunicatorProvider, this.deviceTargetingHelperProvider, this.applicationHelperProvider, this.provideMailApplicationProvider, this.provideFeatureManagerProvider, this.advertisementConfigBlockProvider, this.smadi2XDataStoreManagerProvider, this.provideFolderRepositoryProvider, MobsiManagerProvider_Factory.create(), this.provideOneInboxRepositoryProvider, this.appLanguageProvider);
            // This is unscoped and captures the adapter provider from the line above, so each
            // communicator gets its own new adapter.
            this.smAdi2CommunicatorProvider = SmAdi2Communicator_Factory.create(this.smadi2NetworkCommunicatorProvider, this.provideSmadi2ModuleAdapterProvider, this.smadi2XDataStoreManagerProvider);
            // There is one tracker per component. It is assigned here because both the ratio
            // tracking and the delete tracker below capture it.
            this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModuleParam));
            // This is unscoped, so the module method runs on every get(). Whether callers share
            // one DAO depends on that method.
            this.provideInboxAdDaoProvider = ApplicationModule_ProvideInboxAdDaoFactory.create(applicationModuleParam);
            // This needs the tracker, DAO and folder helper providers assigned above.
            // advertisementConfigBlockProvider and provideFeatureManagerProvider must already be
            // set.
            this.adRequestRatioTrackingProvider = AdRequestRatioTracking_Factory.create(this.advertisementConfigBlockProvider, this.provideTrackerProvider, this.provideFeatureManagerProvider, this.provideInboxAdDaoProvider, this.provideFolderHelperWrapperProvider);
            this.smartCategoriesForInboxAdProvider = SmartCategoriesForInboxAdProvider_Factory.create(this.advertisementConfigBlockProvider, this.provideApplicationContextProvider);
            // This is cached with SingleCheck, so the target section providers built on each get()
            // all reuse one use case instance after the first.
            this.isSmartCategoryCapableToShowAdsUseCaseProvider = SingleCheck.provider(IsSmartCategoryCapableToShowAdsUseCase_Factory.create(this.smartCategoriesForInboxAdProvider, this.smartInboxPermissionStoreProvider));
            // This must follow the use case provider assigned just above.
            this.targetSectionProvider = TargetSectionProvider_Factory.create(this.isSmartCategoryCapableToShowAdsUseCaseProvider);
            this.bannerAdsRepositoryProvider = BannerAdsRepository_Factory.create(this.provideInboxAdRoomDatabaseProvider);
            this.adPlacementManagerProvider = AdPlacementManager_Factory.create(this.smadi2XDataStoreManagerProvider);
            // The downloader is built once. Its unscoped dependencies (communicator, ratio
            // tracking, target section, banner repository, placement manager) are therefore
            // resolved only once for it, while other consumers of those providers get fresh
            // instances. Every provider listed must be assigned before this line.
            this.inboxAdDownloaderProvider = DoubleCheck.provider(InboxAdDownloader_Factory.create(this.inboxAdPreferencesProvider, this.mailAppMonProxyProvider, this.provideMailRepositoryProvider, this.inboxAdResponseConverterProvider, this.provideInboxAdRoomDatabaseProvider, this.timeRetrieverProvider, this.provideFeatureManagerProvider, this.provideCrashReporterProvider, this.criteoWrapperProvider, this.smAdi2CommunicatorProvider, this.adRequestRatioTrackingProvider, this.targetSectionProvider, this.bannerAdsRepositoryProvider, this.smadi2XDataStoreManagerProvider, this.adPlacementManagerProvider));
            // AdController has no dependencies. SingleCheck keeps one instance after the first
            // get(), without locking.
            this.adControllerProvider = SingleCheck.provider(AdController_Factory.create());
            // This is unscoped, so each get() builds a new loader, but every loader receives the
            // same downloader and AdController. Mail repository and crash reporter providers must
            // be set before this method runs.
            this.uimInboxAdLoaderProvider = UimInboxAdLoader_Factory.create(this.provideMailRepositoryProvider, this.inboxAdDownloaderProvider, this.provideInboxAdDaoProvider, this.advertisementConfigBlockProvider, this.adControllerProvider, this.provideVirtualFolderRepositoryProvider, this.provideCrashReporterProvider);
            // This is unscoped, so each delete tracker built below gets its own repository over
            // the shared room database provider.
            this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(this.provideInboxAdRoomDatabaseProvider);
            // This needs the inbox ads repository and tracker assigned above.
            this.inboxAdDeleteTrackerProvider = InboxAdDeleteTracker_Factory.create(this.inboxAdsRepositoryProvider, this.provideTrackerProvider);
            // This must come last among the ad providers because it captures the loader and delete
            // tracker providers. Since both are unscoped, each deleter gets new ones.
            // provideMailProviderClientProvider must already be set.
            this.inboxAdDeleterProvider = InboxAdDeleter_Factory.create(this.provideMailProviderClientProvider, this.uimInboxAdLoaderProvider, this.inboxAdDeleteTrackerProvider, this.provideInboxAdRoomDatabaseProvider);
            // This is unscoped, so a new repository is built on each get() over
            // provideRoomMailDatabaseProvider, which is not assigned in this method.
            this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(this.provideRoomMailDatabaseProvider);
            // This is cached after the first get(), so all mail sync code shares one exception
            // handler per component.
            this.mailSyncExceptionHandlerProvider = SingleCheck.provider(MailSyncExceptionHandler_Factory.create(this.provideCrashReporterProvider));
            // This is unscoped, so the module method runs on every get(). It depends only on the
            // module instance passed in.
            this.provideDraftSyncEnqueuerProvider = DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory.create(draftSyncDaggerModuleParam);
        }
    }

}
