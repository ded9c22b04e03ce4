package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Generated live-application component. Its nested implementation holds the
 * provider fields and wires the auto-upload, notification, advertising and
 * configuration providers.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * One Provider field per binding. Later factories capture the field values at the moment they
     * are created, so the order in which fields are assigned matters.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<CrashReporter> provideCrashReporterProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<AutoUploadStore> autoUploadStoreProvider;

        private Provider<BackupNotificationManager> backupNotificationManagerProvider;

        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus>
            singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<PackageInformation> packageInformationProvider;

        private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        private Provider<AutobackupConfig> autobackupConfigProvider;

        private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<AppMon> configureAppMonProvider;

        private Provider<MonitoringConfig> monitoringConfigProvider;

        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<HostApi> provideHostApiProvider;

        private Provider<Directories> provideDirectoriesProvider;

        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<Handler> provideMainThreadHandlerProvider;

        private Provider<PresenterProvider> providePresenterProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        private Provider<MediaStoreHelper> mediaStoreHelperProvider;

        private Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<RegistrationConfig> registrationConfigProvider;

        private Provider<DeveloperPreferences> developerPreferencesProvider;

        private Provider<UpsellingConfig> upsellingConfigProvider;

        private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

        /**
         * Precondition: several fields read here must already be set before this method runs,
         * because a factory copies the field's reference when create() is called. These are
         * provideTrackerHelperProvider, provideTrackerStoreProvider, androidPermissionsProvider,
         * provideApplicationContextProvider, provideOkHttpClientProvider,
         * provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider,
         * autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider,
         * providerTransferQueueHelperProvider, autoUploadStoreProvider,
         * mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider,
         * singleEventStoragePermissionRevokedEventBusProvider and developerPreferencesProvider. A
         * field assigned later would never reach the factory.
         */
        private void initialize2(final ApplicationModule applicationModule,
            final TrackerModule trackerModule,
            final SmartDriveModule smartDriveModule,
            final AppMonModule appMonModule,
            final DispatcherComponent dispatcherComponent) {
            // Unscoped, so every get() builds a new helper. It is assigned here because
            // autoUploadManagerProvider captures it further down.
            this.autoUploadTrackingHelperProvider =
                AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider,
                    androidPermissionsProvider, CurrentTime_Factory.create());

            // Must come before configureAppMonProvider and upsellingConfigProvider, which capture
            // this field. DoubleCheck makes HostApi a lazily created, thread-safe single instance
            // per component.
            this.provideHostApiProvider = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModule));

            // Built once on the first get() from the context, HostApi and the shared OkHttpClient,
            // then reused. Every CloudAppMonProxy therefore wraps the same AppMon.
            this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory
                .create(appMonModule, provideApplicationContextProvider,
                    provideHostApiProvider, provideOkHttpClientProvider));

            this.monitoringConfigProvider =
                MonitoringConfig_Factory.create(provideApplicationContextProvider);

            // Unscoped: each get() creates a new proxy and a new MonitoringConfig, while the
            // AppMon inside stays the single scoped one.
            this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory
                .create(configureAppMonProvider, monitoringConfigProvider);

            // Everything passed here must already be assigned. That is why
            // autoUploadTrackingHelperProvider and cloudAppMonProxyProvider are created above.
            // DoubleCheck keeps one manager per component, shared with
            // autoBackupAdvertisingProvider.
            autoUploadManagerProvider =
                DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider,
                    provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider,
                    provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider,
                    provideCommandExecutorProvider, providerTransferQueueHelperProvider,
                    autoUploadStoreProvider, CurrentTime_Factory.create(),
                    mediaObservingServiceControllerProvider, autobackupConfigProvider,
                    enqueuerProvider, androidPermissionsProvider,
                    singleEventStoragePermissionRevokedEventBusProvider,
                    autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));

            this.provideBackupFolderCacheProvider =
                DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModule));

            // SingleCheck memoizes without locking, so concurrent first calls may each build a
            // proxy. Only one is kept afterwards. It must be assigned before the two notification
            // providers that capture it.
            this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory
                .create(provideApplicationContextProvider));

            // Also SingleCheck. Backup notifications use the proxy memoized by
            // notificationManagerProxyProvider rather than building their own.
            this.backupNotificationManagerProvider =
                SingleCheck.provider(BackupNotificationManager_Factory.create(
                    provideApplicationContextProvider, notificationManagerProxyProvider));

            // Derived from the shared base client in provideOkHttpClientProvider. It is built once
            // on first get().
            this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(
                ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(applicationModule, provideOkHttpClientProvider));
            this.provideMainThreadHandlerProvider = DoubleCheck.provider(
                ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModule));
            this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModule));
            this.providePresenterProvider = DoubleCheck.provider(
                ApplicationModule_ProvidePresenterProviderFactory.create(applicationModule));
            this.provideCrashReporterProvider = DoubleCheck.provider(
                ApplicationModule_ProvideCrashReporterFactory.create(applicationModule));
            // Built once. It needs the application context provider to be set before this line.
            this.provideFileNotificationManagerProvider = DoubleCheck.provider(
                ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModule,
                    provideApplicationContextProvider));

            // PackageInformation, CrashTrackingConfig, RegistrationConfig and
            // CategoryPickerConfigStore are unscoped. Every get() creates a fresh instance from
            // the application context, so none of them carries state between injections.
            this.packageInformationProvider =
                PackageInformation_Factory.create(provideApplicationContextProvider);

            this.crashTrackingConfigProvider =
                CrashTrackingConfig_Factory.create(provideApplicationContextProvider);

            this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory
                .create(applicationModule, provideApplicationContextProvider));

            // Unscoped. Each instance receives the tracker and the memoized
            // NotificationManagerProxy.
            this.autoBackupAdvertisingNotificationProvider =
                AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider,
                    provideTrackerHelperProvider, notificationManagerProxyProvider);

            this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);

            // MediaStoreHelper is unscoped, so each advertising media store gets its own helper.
            this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory
                .create(provideApplicationContextProvider, mediaStoreHelperProvider);

            // Captures autoUploadManagerProvider and autoBackupAdvertisingNotificationProvider, so
            // it must stay after both. DoubleCheck keeps a single advertising instance per
            // component.
            this.autoBackupAdvertisingProvider = DoubleCheck.provider(
                AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider,
                    provideNetworkUtilsProvider,
                    autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider,
                    autoBackupAdvertisingMediaStoreProvider));

            this.registrationConfigProvider =
                RegistrationConfig_Factory.create(provideApplicationContextProvider);

            // Captures provideHostApiProvider, set at the start of this method, and
            // developerPreferencesProvider, which must be set before the method runs. Unscoped, so
            // each get() makes a new UpsellingConfig.
            this.upsellingConfigProvider =
                UpsellingConfig_Factory.create(provideApplicationContextProvider,
                    developerPreferencesProvider, provideHostApiProvider);

            this.categoryPickerConfigStoreProvider =
                CategoryPickerConfigStore_Factory.create(provideApplicationContextProvider);
        }
    }
}
