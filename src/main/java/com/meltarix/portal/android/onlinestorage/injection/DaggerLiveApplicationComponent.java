package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

// Generated dependency graph of the live application: provider fields of the component
// implementation, its constructor, and the factory helpers that build some of its dependencies.
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * There are no instances of the outer class. Components are obtained only through builder().
     */
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Entry point for creating the component. Every call returns a new Builder, so separately
     * built components do not share provider fields.
     */
    public static LiveApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per binding plus a few per-call factory methods. The provider fields are
     * non-final because they are assigned after construction begins, in the initialize passes
     * rather than in the field declarations.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Refers to this same instance. Anything given this reference resolves dependencies from
         * these provider fields, not from a second graph.
         */
        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<AutobackupConfig> autobackupConfigProvider;

        private Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

        private Provider<OkHttpClient> provideBasicOkHttpClientProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

        private Provider<QuotaRepository> quotaRepositoryProvider;

        private Provider<RegistrationConfig> registrationConfigProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        private Provider<CrashReporter> provideCrashReporterProvider;

        private Provider<UpsellingConfig> upsellingConfigProvider;

        private Provider<TrafficControlConfig> trafficControlConfigProvider;

        /**
         * monitoringConfig() builds its own instance instead of reading this field.
         */
        private Provider<MonitoringConfig> monitoringConfigProvider;

        private Provider<ContainerEvents> containerEventsProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        private Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

        private Provider<Handler> provideMainThreadHandlerProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        /**
         * Three OkHttpClient bindings coexist: basic, default and non-redirect. They are separate
         * fields because they share a type, and each consumer is wired to one specific field.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Kept apart from provideOkHttpClientProvider. Handing this client to a consumer that
         * expects the default one would change its redirect handling.
         */
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<UpsellingPerformer> upsellingPerformerProvider;

        private Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider;

        private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        private Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

        private Provider<FaqConfig> faqConfigProvider;

        private Provider<FaqCommandProvider> faqCommandProvider;

        private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        private Provider<AutoUploadStore> autoUploadStoreProvider;

        private Provider<VideoCacheProvider> videoCacheProvider;

        private Provider<DeveloperPreferences> developerPreferencesProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        private Provider<PinlockStore> pinlockStoreProvider;

        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        private Provider<BackupNotificationManager> backupNotificationManagerProvider;

        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<FolderManagerOpener> folderManagerOpenerProvider;

        private Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        /**
         * Coexists with mediaStoreHelper(). Dependencies resolved through this field and those
         * built by the helper method are not guaranteed to be the same object.
         */
        private Provider<MediaStoreHelper> mediaStoreHelperProvider;

        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<PackageInformation> packageInformationProvider;

        private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        /**
         * The helper method categoryPickerConfigStore() does not go through this field.
         */
        private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

        private Provider<FileModule> provideFileModuleProvider;

        /**
         * externalShareRestApiBuilder() constructs its own builder and does not read this field.
         */
        private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        private Provider<AttentionMessageStore> attentionMessageStoreProvider;

        private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<TransferNotificationManager> transferNotificationManagerProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<HostApi> provideHostApiProvider;

        private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        private Provider<PresenterProvider> providePresenterProvider;

        private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        private Provider<LocaleUseCase> provideLocaleUseCaseProvider;

        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

        private Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

        private Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

        private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        private Provider<Directories> provideDirectoriesProvider;

        private Provider<CustomTabsLauncher> provideCustomTubsLauncherProvider;

        private Provider<AppMon> configureAppMonProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        private Provider<TransferHelper> transferHelperProvider;

        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        private final ApplicationModule applicationModule;

        private final SmartDriveModule smartDriveModule;

        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam,
                SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam,
                DispatcherComponent dispatcherComponentParam) {

            // The two modules are stored before the passes run because cloudCoreDataCleaner()
            // reads smartDriveModule later. The tracker module, AppMon module and dispatcher
            // component are passed only to the initialize passes and are not kept.
            this.applicationModule = applicationModuleParam;
            this.smartDriveModule = smartDriveModuleParam;
            // The four initialize passes assign the provider fields declared above. Until they
            // have run, those fields are null, and the helper methods below would throw
            // NullPointerException on their first get().
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);

        }

        /**
         * Creates a new MediaStoreHelper on every call. This is a separate path from
         * mediaStoreHelperProvider, so objects built here do not receive the instance that
         * provider returns.
         */
        private MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        /**
         * Builds a new instance on every call. The CameraFolderDetector and MediaStoreHelper are
         * created fresh each time. The other four arguments come from provider fields, so whether
         * they are shared depends on how those providers are scoped.
         */
        private BackupFolderHelperTools backupFolderHelperTools() {
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper());
        }

        /**
         * Per-call construction from the application context alone. categoryPickerConfig() uses
         * this, not the provider field of the same type.
         */
        private CategoryPickerConfigStore categoryPickerConfigStore() {
            return new CategoryPickerConfigStore(provideApplicationContextProvider.get());
        }

        /**
         * Each call wraps a newly built CategoryPickerConfigStore. It does not use
         * categoryPickerConfigStoreProvider, so two configs obtained this way never share one
         * store object.
         */
        private CategoryPickerConfig categoryPickerConfig() {
            return new CategoryPickerConfig(categoryPickerConfigStore());
        }

        /**
         * Builds a new SessionController per call around the account manager the provider returns.
         */
        private SessionController sessionController() {
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * The static factory method takes the stored module instance, so this relies on
         * smartDriveModule having been set in the constructor. Each call produces a new cleaner
         * bound to the current application context.
         */
        private CloudCoreDataCleaner cloudCoreDataCleaner() {
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        /**
         * Reads app settings through the component's own getAppSettingsPreferences(). The push
         * preferences therefore see the same AppSettingsPreferences that the component hands to
         * everyone else.
         */
        private CloudPushPreferences cloudPushPreferences() {
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        /**
         * Uses provideOkHttpClientProvider, not the basic or non-redirect client. Switching the
         * client would change how share requests handle redirects and interceptors.
         */
        private ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        /**
         * Every request object gets its own REST API builder, independent of
         * externalShareRestApiBuilderProvider.
         */
        private ExternalShareNetworkRequest externalShareNetworkRequest() {
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

        /**
         * Mixes shared and fresh dependencies. The content resolver, account manager and share
         * context come from providers. The network request, and the REST API builder under it, are
         * rebuilt on every call.
         */
        private FileDownloaderForExternalOpening fileDownloaderForExternalOpening() {
            return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
        }

        /**
         * The factory gets a freshly built BackupFolderHelperTools on each call. The database
         * helper, finished-event bus and tracker come from provider fields.
         */
        private BackupFolderListViewModelFactory backupFolderListViewModelFactory() {
            return new BackupFolderListViewModelFactory(provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), backupFolderListFinishedEventBusProvider.get(), provideTrackerHelperProvider.get());
        }

        /**
         * Creates a new MonitoringConfig per call, separate from monitoringConfigProvider. Callers
         * of this method and users of the provider may hold different objects.
         */
        private MonitoringConfig monitoringConfig() {
            return new MonitoringConfig(provideApplicationContextProvider.get());
        }
    }
}
