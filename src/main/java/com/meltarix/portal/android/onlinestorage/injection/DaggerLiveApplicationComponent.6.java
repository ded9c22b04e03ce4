package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMobileServiceInterceptorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component for the live application graph. Binding wiring lives in the nested
 * implementation, so changes belong in the modules and the annotated classes rather than here.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider per binding. Each factory keeps the Provider references it was given at
   * creation, so a field must be assigned before any factory that takes it is created. A field
   * assigned afterwards is never seen by that factory.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

    private Provider<Context> provideApplicationContextProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<UpsellingConfig> upsellingConfigProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    private Provider<PackageInformation> packageInformationProvider;

    private Provider<AutobackupConfig> autobackupConfigProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<RegistrationConfig> registrationConfigProvider;

    private Provider<TrafficControlConfig> trafficControlConfigProvider;

    private Provider<AttentionMessageStore> attentionMessageStoreProvider;

    private Provider<QuotaRepository> quotaRepositoryProvider;

    private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    private Provider<MonitoringConfig> monitoringConfigProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    private Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    private Provider<FolderManagerOpener> folderManagerOpenerProvider;

    private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<ContainerEvents> containerEventsProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadStore> autoUploadStoreProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    private Provider<TransferHelper> transferHelperProvider;

    /**
     * Third stage of wiring. It reads providers such as provideApplicationContextProvider,
     * provideOnlineStorageAccountManagerProvider, autoUploadStoreProvider and
     * autoUploadManagerProvider without assigning them, so they must already be set when this
     * runs. Statements inside are ordered so each provider is assigned before it is passed on.
     */
    private void initialize3(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Unscoped, so every get() builds a new store. Only the attention messages manager below
      // consumes it.
      this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
      // Must come before the quota repository, which captures this provider. The dispatcher is
      // unscoped and is asked of the module on each get().
      this.provideBackgroundDispatcherProvider = ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam);
      // Unscoped. Each attention messages manager gets its own repository, built on the background
      // dispatcher assigned just above.
      this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider);
      // Unscoped, so ApplyAppSettingsCommandProvider receives one manager built once when its
      // singleton is created. Other consumers each get a fresh one. CurrentTime is also unscoped
      // and created per use.
      this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
      // Unscoped. The RxJava converter and bucket provider factories are passed inline because
      // nothing else in this stage shares them.
      this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
      // DoubleCheck makes this a thread-safe singleton, created on first get(). Its many
      // dependencies are resolved only at that moment, so all of them must be assigned by then,
      // not merely by this line.
      this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, categoryPickerConfigStoreProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
      // Singleton via DoubleCheck. The module method is called at most once, with the application
      // context.
      this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
      // Depends on the database provider assigned on the previous line. Swapping the two would
      // capture an unassigned field.
      this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
      this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
      // Singleton content resolver taken from the application context through the module.
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
      // Singleton interceptor bound to the account manager. Every HTTP client built from this
      // graph shares the same instance.
      this.provideMobileServiceInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideMobileServiceInterceptorFactory.create(applicationModuleParam, provideOnlineStorageAccountManagerProvider));
      this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
      // Unscoped opener, created anew for each notification builder.
      this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
      // Unscoped builder. The notification manager below gets a fresh one each time it is itself
      // created.
      this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
      // SingleCheck caches the first instance but does not lock. Under concurrent first access
      // more than one manager may be built, and one of them is kept. Use DoubleCheck if exactly
      // one instance is required.
      this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideTrackerHelperProvider, transferNotificationBuilderProvider));
      // These event buses are DoubleCheck singletons so that publishers and subscribers, including
      // ContainerEvents below, share the same bus instance.
      this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
      this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
      this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
      // Unscoped, so each consumer gets new ContainerEvents. They still observe the same singleton
      // buses assigned just above.
      this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
      // Singleton UI state. Because it is created once, it keeps the first ContainerEvents
      // instance it receives for the life of the component.
      this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
      // Singleton executors for downloads and, above, uploads. Each is built with no dependencies,
      // once per component.
      this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
      this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
      // SingleCheck, like the notification manager. Concurrent first calls may construct more than
      // one TransferHelper before the cached one wins. It captures the transfer executor and app
      // monitoring providers, which must already be assigned.
      this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
    }
  }
}
