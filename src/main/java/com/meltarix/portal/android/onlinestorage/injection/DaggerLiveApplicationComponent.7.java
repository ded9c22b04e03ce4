package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideInAppPurchaseApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideLocaleUseCaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerLiveApplicationComponent {
  // Implements the component contract by keeping one provider per dependency. Each getter below
  // returns whatever its provider yields, so whether callers share an instance depends on how that
  // provider was wrapped when assigned.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<PackageInformation> packageInformationProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<OkHttpClient> provideBasicOkHttpClientProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<UpsellingConfig> upsellingConfigProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<LocaleUseCase> provideLocaleUseCaseProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

    private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    private Provider<FaqConfig> faqConfigProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

    private Provider<CustomTabsLauncher> provideCustomTubsLauncherProvider;

    private Provider<UpsellingPerformer> upsellingPerformerProvider;

    private Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

    private Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    /**
     * Kept so getCustomTabsLauncher can call the module method directly instead of going through
     * the provider field.
     */
    private final ApplicationModule applicationModule;

    /**
     * Factories capture the provider objects they are handed when they are built, not the fields.
     * So each provider must be assigned before any later line passes it on. Here that means:
     * oOVPreviewCommunicator before oOVPreviewRepository before resourceOpenerDecider; timeTracker
     * before timeLineLoadingTimeTracker; faqConfig before faqCommandProvider; the rest-API builder
     * before the network request before downloadUrlRepository; and the launcher before the
     * upselling performer before the debug tools. Fields read but not assigned here must already
     * hold their providers when this runs, or null is captured and fails only on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // DoubleCheck builds the bus on the first get() under a lock and returns that same instance
      // for the life of this component. Every subscriber must share that one instance for events
      // to reach them.
      this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
      // SingleCheck is used here rather than DoubleCheck, so a rare concurrent first access may
      // build two communicators. Only the stored one is handed out afterwards.
      this.oOVPreviewCommunicatorProvider = SingleCheck.provider(OOVPreviewCommunicator_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider, NetworkCommunicator_Factory.create(), provideOnlineStorageAccountManagerProvider));
      this.oOVPreviewRepositoryProvider = DoubleCheck.provider(OOVPreviewRepository_Factory.create(FileUtilsWrapper_Factory.create(), oOVPreviewCommunicatorProvider, provideBackgroundDispatcherProvider));
      this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), oOVPreviewRepositoryProvider, ExternalDownloadInitializer_Factory.create(), provideBackgroundDispatcherProvider, provideTrackerHelperProvider));
      this.provideEventBusNotificationsProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
      this.provideUpsellingPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
      // This is unscoped: every get() builds a new label builder from the current context and
      // upselling config.
      this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
      // SingleCheck caches without a lock. Two threads hitting the first get() at once may each
      // build a builder and see different instances, but later calls see one. Its label builder is
      // unscoped, so this builder keeps just the one it received.
      this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, provideTrackerHelperProvider, upsellingLabelBuilderProvider));
      this.provideLocaleUseCaseProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleUseCaseFactory.create(applicationModuleParam));
      this.provideFileModuleProvider = DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
      this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
      // The tracker takes its time source from a new CurrentTime per build. Because the tracker is
      // cached, it keeps that one source. The timeline loading tracker below shares this tracker
      // rather than getting its own.
      this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
      this.onlineStorageIntentResolverProvider = SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
      // These two are unscoped, so each request gets a new REST API builder. Only the repository
      // below, which is cached, pins one of them for its lifetime.
      this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
      this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
      this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider));
      // The module instance is passed in as well as the context because the module's own method
      // builds the PCL provider. Caching keeps one provider per component.
      this.providePCLProvider = DoubleCheck.provider(SmartDriveModule_ProvidePCLProviderFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
      this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
      this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
      // Unscoped, so every get() through faqCommandProvider's first build reads the config afresh.
      // The command provider itself is cached, so it holds only that first config.
      this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
      this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider));
      this.provideInAppPurchaseApiProvider = DoubleCheck.provider(ApplicationModule_ProvideInAppPurchaseApiFactory.create(applicationModuleParam));
      this.provideCustomTubsLauncherProvider = ApplicationModule_ProvideCustomTubsLauncherFactory.create(applicationModuleParam);
      // The performer is unscoped, so each get() builds a new one around a fresh launcher. The
      // launcher provider on the previous line is unscoped too.
      this.upsellingPerformerProvider = UpsellingPerformer_Factory.create(provideCustomTubsLauncherProvider, provideOnlineStorageAccountManagerProvider, provideOkHttpClientProvider, provideApplicationContextProvider, OTTJumpHandler_Factory.create(), upsellingConfigProvider, provideTrackerHelperProvider);
      // The debug tools are cached, but the performer provider beneath them is not. The tools keep
      // the one performer they got at first use, while any other holder of
      // upsellingPerformerProvider gets a new performer on every get().
      this.inAppPurchaseFacadeDebugToolsProvider = DoubleCheck.provider(InAppPurchaseFacadeDebugTools_Factory.create(upsellingPerformerProvider));
    }

    @Override
    public Tracker getTracker() {
      return provideTrackerHelperProvider.get();
    }

    @Override
    public PremiumTrackerAdapter getPremiumTrackerAdapter() {
      return providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider.get();
    }

    @Override
    public AutoUploadManager getAutoUploadManager() {
      return autoUploadManagerProvider.get();
    }

    /**
     * A new enabler is built on every call and is never cached. Its collaborators come from the
     * shared providers, so two enablers still share whatever those providers cache.
     */
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
      return new AutoUploadEnabler(androidPermissionsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(), provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools());
    }

    /**
     * Three OkHttpClient providers share the same type. Each getter must read its own field, since
     * swapping them would still compile but would hand out the wrong client setup.
     */
    @Override
    public OkHttpClient getBasicOkHttpClient() {
      return provideBasicOkHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getNoRedirectOkHttpClient() {
      return provideNonRedirectOkHttpClientProvider.get();
    }

    @Override
    public TransferQueueHelper getTransferQueueHelper() {
      return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
      return provideMainThreadHandlerProvider.get();
    }

    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
      return provideOnlineStorageAccountManagerProvider.get();
    }

    /**
     * A new test-group provider is built on every call. Callers must not rely on getting the same
     * object twice.
     */
    @Override
    public CloudTestGroupProvider getTestGroupHelper() {
      return new CloudTestGroupProvider(categoryPickerConfig());
    }

    @Override
    public Directories getDirectories() {
      return provideDirectoriesProvider.get();
    }

    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public PresenterProvider getPresenterProvider() {
      return providePresenterProvider.get();
    }

    @Override
    public CrashReporter getCrashReporter() {
      return provideCrashReporterProvider.get();
    }

    @Override
    public Context getContext() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Each call builds new preferences with a new converter and bucket provider. These are
     * separate objects from the ones reached through appSettingsPreferencesProvider, so callers
     * must not compare them by identity or expect shared in-memory state.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
      return new AppSettingsPreferences(provideApplicationContextProvider.get(), new PreferencesToRxJavaConverter(), new BucketProvider());
    }

    /**
     * A new config is built on every call from the application context.
     */
    @Override
    public TrafficControlConfig getTrafficControlConfig() {
      return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
      return provideFileNotificationManagerProvider.get();
    }

    /**
     * The module method is called on every call with no caching. This gives the same result as a
     * get() on the unscoped provider field.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
      return ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule);
    }

    /**
     * The executor is built fresh on every call, with the current client and session controller
     * passed in. Holding one across sessions keeps the collaborators it was built with.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
      return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
      return applyAppSettingsCommandProvider.get();
    }
  }
}
