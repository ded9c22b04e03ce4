/*
 * Wires the live application's object graph and hands out its parts. A builder collects the
 * application, tracker, smart-drive and dispatcher inputs, and build() passes them to the
 * component implementation, whose constructor fills its provider fields in four initialize passes
 * that must run in order. Factories capture provider fields by value when they are created, so a
 * field must be assigned before any later factory takes it; lambdas read fields only when get()
 * runs. After construction, each accessor either returns a memoized provider's instance, so
 * repeated calls share one object, or builds a fresh object through private helper methods. The
 * inject overloads set members on activities, fragments, workers and view holders one by one.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchViewModel;
import com.meltarix.portal.android.onlinestorage.tracking.FileTracker;
import kotlinx.coroutines.Dispatchers;
import androidx.preference.PreferenceManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository;
import com.meltarix.portal.android.onlinestorage.homescreen.data.PhotoRemindersOptInDialogStore;
import kotlin.time.Clock;
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository;
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper;
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator;
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import kotlinx.coroutines.CoroutineScope;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideAnalyticsFactory;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBasicOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideChuckerInterceptorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideInAppPurchaseApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideLocaleUseCaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMobileServiceInterceptorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository_Factory;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaStore;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEntryPointManagerFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.permissioncenter.di.PermissionCenterModule_ProvidePermissionCenterHttpClientFactory;
import com.meltarix.portal.android.permissioncenter.di.PermissionCenterModule_ProvidePortalPermissionApiFactory;
import com.meltarix.portal.android.permissioncenter.local.store.PermissionCenterLocalStore;
import com.meltarix.portal.android.permissioncenter.remote.PermissionCenterRemoteDataSource;
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

// Generated dependency graph of the live application: provider fields of the component
// implementation, its constructor, and the factory helpers that build some of its dependencies.
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Private, so the class never has instances of its own; graphs are created only through
     * builder().
     */
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Each call returns a separate Builder, and each build() on it produces an independent graph
     * with its own memoized instances, so two graphs never share an account manager or an OkHttp
     * client.
     */
    public static LiveApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Implements LiveApplicationComponent. Providers wrapped in DoubleCheck keep one instance per
     * graph behind a lock; providers wrapped in SingleCheck also keep one instance but without
     * locking; bare factories and lambdas build a new object on every get(). Which wrapper a field
     * gets therefore decides whether callers share an object or each receive their own.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        /**
         * Memoized in the first pass as the default SharedPreferences of the module's application
         * context; getSharedPreferences and the photo reminders opt-in dialog store both read this
         * one instance.
         */
        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        /**
         * Assigned in the last pass, yet the lambda in the first pass that feeds
         * PremiumTrackerAdapterImpl_Factory reads it. That works because the lambda reads this
         * field each time get() runs, which is only after the constructor has finished.
         */
        private Provider<Analytics> provideAnalyticsProvider;

        /**
         * Left unwrapped, so nothing here memoizes the avatar repository; each
         * getAccountAvatarRepository call goes back to the module factory.
         */
        private Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

        /**
         * Root input of nearly every other provider; it returns the applicationContext field of
         * the ApplicationModule handed to build(), so it must be assigned before any factory that
         * captures it.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<AutobackupConfig> autobackupConfigProvider;

        /**
         * One interceptor per graph; getMobileServiceInterceptor and the Permission Center client
         * built in getPortalPermissionRepository both draw on this same provider.
         */
        private Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

        /**
         * The basic client; provideOkHttpClientProvider is built on top of it, so this field must
         * be set before that factory captures it in the first pass.
         */
        private Provider<OkHttpClient> provideBasicOkHttpClientProvider;

        /**
         * Assigned in the last pass and read by pclDisplayer and cloudPclProvider, which only run
         * after construction, so both see the one memoized instance.
         */
        private Provider<PCLProvider> providePCLProvider;

        /**
         * The advertising QuotaRepository, not the restfsrepository one returned by
         * getQuotaRepository; this unscoped lambda builds a new one on the background dispatcher
         * for every get().
         */
        private Provider<QuotaRepository> quotaRepositoryProvider;

        private Provider<RegistrationConfig> registrationConfigProvider;

        /**
         * One sync database helper per graph, derived from the transfer database helper; backup
         * folder helpers, migrators, the auto-upload manager and getSyncDatabaseHelper all receive
         * this same instance.
         */
        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<CrashReporter> provideCrashReporterProvider;

        private Provider<UpsellingConfig> upsellingConfigProvider;

        private Provider<MonitoringConfig> monitoringConfigProvider;

        private Provider<ContainerEvents> containerEventsProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        /**
         * Memoized FileTracker, created on the first get(); every injector and factory that asks
         * for a Tracker gets this one object.
         */
        private Provider<Tracker> provideTrackerHelperProvider;

        /**
         * SingleCheck keeps one proxy per graph but takes no lock, so two threads racing on the
         * very first get() could each build a proxy; after that one instance is returned.
         */
        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        /**
         * Unscoped factory; only the DoubleCheck provider built from it in the first pass keeps an
         * adapter instance, so read the adapter through that provider.
         */
        private Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

        private Provider<Handler> provideMainThreadHandlerProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        /**
         * The main client of the graph, built once from the basic client plus an interceptor
         * supplied by the application module; push, quota, share, AppMon, upselling and FAQ code
         * all receive this same client.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Derived by the module from provideOkHttpClientProvider and memoized;
         * accountDeletionOttProvider takes this client rather than the main one.
         */
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        /**
         * One AutoUploadManager per graph, created on first get() from thirteen inputs; enablers,
         * migrators, uploaders, downloaders, the data cleaner and view model factories all receive
         * this same instance.
         */
        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider;

        private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        private Provider<FaqConfig> faqConfigProvider;

        private Provider<FaqCommandProvider> faqCommandProvider;

        private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        /**
         * Unscoped: each get() builds a new AutoUploadStore. Several factories need the concrete
         * AutoUploadStore_Factory type, so this field is cast back to it; wrapping it in
         * DoubleCheck would make those casts throw ClassCastException.
         */
        private Provider<AutoUploadStore> autoUploadStoreProvider;

        private Provider<VideoCacheProvider> videoCacheProvider;

        private Provider<DeveloperPreferences> developerPreferencesProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        private Provider<PinlockStore> pinlockStoreProvider;

        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        /**
         * The account manager singleton that nearly every helper depends on; its factory also
         * receives an IO scope lambda, the main OkHttp client and the documents-provider enabler
         * factory.
         */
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

        private Provider<MediaStoreHelper> mediaStoreHelperProvider;

        /**
         * One backup folder cache per graph, shared by backupFolderManager and
         * getAutoUploadEnabler.
         */
        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<PackageInformation> packageInformationProvider;

        /**
         * Enqueuer for AutoUploadResumingWorker, handed to the auto-upload manager; the other
         * worker's enqueuer is held separately in enqueuerProvider2.
         */
        private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

        private Provider<FileModule> provideFileModuleProvider;

        private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        private Provider<AttentionMessageStore> attentionMessageStoreProvider;

        private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        /**
         * One timeline store per graph, built from the timeline item database provider; the
         * persisted data source and the module data cleaner share it.
         */
        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<TransferNotificationManager> transferNotificationManagerProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        /**
         * One CancellableExecutor for transfers; the transfer queue helper and TransferHelper are
         * both built on this same executor.
         */
        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        /**
         * SingleCheck enqueuer built from the context and account manager; FileModule injection
         * receives this one instance.
         */
        private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<HostApi> provideHostApiProvider;

        /**
         * One timeline item database provider per graph; the timeline store and
         * getModuleDataCleaner receive the same object.
         */
        private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        private Provider<PresenterProvider> providePresenterProvider;

        private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        private Provider<LocaleUseCase> provideLocaleUseCaseProvider;

        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        /**
         * Returns Dispatchers.IO on every get(); the OOVPreview communicator and repository and
         * quotaRepositoryProvider take their dispatcher from here.
         */
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

        private Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

        private Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

        private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        private Provider<Directories> provideDirectoriesProvider;

        /**
         * AppMon configured once from the context, HostApi and main OkHttp client;
         * cloudAppMonProxyProvider reads it.
         */
        private Provider<AppMon> configureAppMonProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        private Provider<TransferHelper> transferHelperProvider;

        /**
         * One context per graph, so file downloads, DownloadUrlRepository and the share view model
         * factory all see the same external share context.
         */
        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        /**
         * Kept after construction because getCustomTabsLauncher, upsellingPerformer,
         * cocosPCLConfiguration and the injectors call the module's static factory methods with
         * it.
         */
        private final ApplicationModule applicationModule;

        /**
         * Read by cloudCoreDataCleaner after construction.
         */
        private final SmartDriveModule smartDriveModule;

        /**
         * Supplies the io, default and main dispatchers read by many per-call builders, and is
         * returned as is by getDispatcherComponent.
         */
        private final DispatcherComponent dispatcherComponent;

        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam,
                SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam,
                DispatcherComponent dispatcherComponentParam) {

            // The two modules and the dispatcher component are stored before the passes run
            // because cloudCoreDataCleaner() reads smartDriveModule later and the per-call
            // factories read the dispatchers. The tracker and AppMon modules are passed only to
            // the initialize passes and are not kept.
            this.applicationModule = applicationModuleParam;
            this.smartDriveModule = smartDriveModuleParam;
            this.dispatcherComponent = dispatcherComponentParam;
            // Runs first: it assigns the application context, OkHttp clients, account manager and
            // transfer database providers that every later pass hands directly to factories.
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            // Needs the first pass's providers and creates HostApi, the auto-upload manager and
            // the notification proxy that the third and fourth passes capture.
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            // Creates the background dispatcher, external share context and app settings factory
            // that the fourth pass passes straight into factories; swapping this call with the
            // next would hand those factories null providers.
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            // Runs last and assigns provideAnalyticsProvider, so getAnalytics() and the analytics
            // helpers only work once the constructor has returned.
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);

        }

        /**
         * Unscoped helper: each call builds a new MediaStoreHelper, so backupFolderHelperTools and
         * uploadRepository each get their own.
         */
        private MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        @Override
        public BackupFolderHelperTools backupFolderHelperTools() {
            // Mixes graph singletons (sync database, backup notification manager, Android
            // permissions) with objects built per call (camera folder detector, media store
            // helper, size helper), so two calls return distinct tools whose shared parts are the
            // same objects.
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper(), new BackupFolderSizeHelper(provideApplicationContextProvider.get()));
        }

        /**
         * A new store per call over the application context; categoryPickerConfig wraps one such
         * store.
         */
        private CategoryPickerConfigStore categoryPickerConfigStore() {
            return new CategoryPickerConfigStore(provideApplicationContextProvider.get());
        }

        private CategoryPickerConfig categoryPickerConfig() {
            return new CategoryPickerConfig(categoryPickerConfigStore());
        }

        /**
         * A new controller per call over the shared account manager; pushNetworkExecutor,
         * shareUrlConstructor, getQuotaNetworkExecutor and getSessionController each build their
         * own.
         */
        private SessionController sessionController() {
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Reads the stored smartDriveModule field; used by getModuleDataCleaner, which gets a new
         * cleaner on each call.
         */
        private CloudCoreDataCleaner cloudCoreDataCleaner() {
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        private CloudPushPreferences cloudPushPreferences() {
            // Each call also builds a fresh AppSettingsPreferences through
            // getAppSettingsPreferences, so cloudPush and getModuleDataCleaner never share these
            // preference objects.
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        private ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            // Built per call from the context and main OkHttp client, separate from
            // externalShareRestApiBuilderProvider, which only the DownloadUrlRepository chain
            // uses.
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        private ExternalShareNetworkRequest externalShareNetworkRequest() {
            // A new request object with its own REST API builder on every call; file downloads,
            // upload repositories and the share view model factory each get a separate one.
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

        @Override
        public FileDownloaderForExternalOpening fileDownloaderForExternalOpening() {
            // Combines the content resolver, account manager and external share context singletons
            // with a newly built network request; getResourceDownloader calls it once per
            // downloader.
            return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
        }

        private BackupFolderListViewModelFactory backupFolderListViewModelFactory() {
            // Each call builds a new factory with fresh folder helper tools; the backup folder
            // list injector calls it once per activity.
            return new BackupFolderListViewModelFactory(provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), backupFolderListFinishedEventBusProvider.get(), provideTrackerHelperProvider.get());
        }

        private MonitoringConfig monitoringConfig() {
            return new MonitoringConfig(provideApplicationContextProvider.get());
        }

        private AccountDeletionOttProvider accountDeletionOttProvider() {
            // Takes the non-redirect client rather than the main one, together with the
            // application context.
            return new AccountDeletionOttProvider((Context) this.provideApplicationContextProvider.get(), (OkHttpClient) this.provideNonRedirectOkHttpClientProvider.get());
        }

        private AccountDeletionUrlProvider accountDeletionUrlProvider() {
            // Passes Dispatchers.IO directly rather than dispatcherComponent.ioDispatcher(), so a
            // replaced dispatcher component does not reach this provider.
            return new AccountDeletionUrlProvider(this.accountDeletionOttProvider(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), Dispatchers.getIO());
        }

        private AttentionMessageStore attentionMessageStore() {
            return new AttentionMessageStore((Context) this.provideApplicationContextProvider.get());
        }

        private AutoUploadViewModelFactoryProvider autoUploadViewModelFactoryProvider() {
            // Each call assembles a new enabler, folder helper tools and LocalPclEnqueuer around
            // the shared auto-upload manager, permissions, tracker, advertising, backup
            // notification and locale singletons; like accountDeletionUrlProvider it uses
            // Dispatchers.IO directly.
            return new AutoUploadViewModelFactoryProvider((AutoUploadManager) this.autoUploadManagerProvider.get(), (AndroidPermissions) this.androidPermissionsProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.getAutoUploadEnabler(), this.backupFolderHelperTools(), this.localPclEnqueuer(), (AutoBackupAdvertising) this.autoBackupAdvertisingProvider.get(), (BackupNotificationManager) this.backupNotificationManagerProvider.get(), (LocaleUseCase) this.provideLocaleUseCaseProvider.get(), Dispatchers.getIO());
        }

        private BackupFolderManager backupFolderManager() {
            // The cache and account manager are graph singletons, so every BackupFolderManager
            // built here works on the same cache.
            return new BackupFolderManager((Context) this.provideApplicationContextProvider.get(), (BackupFolderCache) this.provideBackupFolderCacheProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private CloudPush cloudPush() {
            // Builds the whole push chain anew on each call: request handler, network executor,
            // session controller, two preference objects and a CurrentTime; only the account
            // manager and HostApi are shared with the rest of the graph.
            return new CloudPush((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.cloudPushRequestHandler(), this.getAppSettingsPreferences(), this.cloudPushPreferences(), new CurrentTime(), (HostApi) this.provideHostApiProvider.get());
        }

        private CloudPushRequestHandler cloudPushRequestHandler() {
            // CloudPushUrnProvider is a Kotlin object, passed as its single INSTANCE.
            return new CloudPushRequestHandler((HostApi) this.provideHostApiProvider.get(), this.pushNetworkExecutor(), CloudPushUrnProvider.INSTANCE);
        }

        private CloudSnackbar cloudSnackbar() {
            // A new snackbar per call; exceptionHelper, resourceOpener and the auto-upload
            // fragment injector each receive their own.
            return new CloudSnackbar((Context) this.provideApplicationContextProvider.get());
        }

        private ConnectedSharesRepository connectedSharesRepository() {
            // A new ShareExpirityDecider and user info repository per call; the external share
            // event bus is the graph singleton.
            return new ConnectedSharesRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), this.userInfoRepository());
        }

        private DevicePerformanceIndicator devicePerformanceIndicator() {
            return new DevicePerformanceIndicator((Context) this.provideApplicationContextProvider.get());
        }

        private ExceptionHelper exceptionHelper() {
            // Each call builds its own snackbar, alongside the shared account manager and HostApi.
            return new ExceptionHelper(this.cloudSnackbar(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (HostApi) this.provideHostApiProvider.get());
        }

        private ExternalShareViewModelFactory externalShareViewModelFactory() {
            return new ExternalShareViewModelFactory(this.externalShareNetworkRequest(), (TransferHelper) this.transferHelperProvider.get(), (ExternalShareContextProvider) this.externalShareContextProvider.get(), new ResourceListSorter(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), (ResourceNameDialogEventBus) this.resourceNameDialogEventBusProvider.get(), (ConfirmationDialogEventBus) this.confirmationDialogEventBusProvider.get(), this.connectedSharesRepository(), (ResourceOpenerDecider) this.resourceOpenerDeciderProvider.get());
        }

        private FileImportHelper fileImportHelper() {
            // Two CurrentTime objects are created per call, one for the helper and one inside its
            // properties resolver.
            return new FileImportHelper(new CurrentTime(), this.filePropertiesResolver());
        }

        private FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
            return new FileImportHelper.FilePropertiesResolver((Context) this.provideApplicationContextProvider.get(), new CurrentTime());
        }

        private LocalPclEnqueuer localPclEnqueuer() {
            // A new enqueuer per call over the application context; getLocalPclEnqueuer and
            // autoUploadViewModelFactoryProvider each get their own.
            return new LocalPclEnqueuer((Context) this.provideApplicationContextProvider.get());
        }

        private LoginHelper loginHelper() {
            // Goes through the factory's static newInstance with a freshly built NavigationStore.
            return LoginHelper_Factory.newInstance((HostApi) this.provideHostApiProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.navigationStore());
        }

        private ModuleNotificationManager moduleNotificationManager() {
            // Pairs the shared file notification manager with a newly built share notifications
            // manager.
            return new ModuleNotificationManager((FileNotificationManager) this.provideFileNotificationManagerProvider.get(), this.shareNotificationsManager());
        }

        private NavigationStore navigationStore() {
            return new NavigationStore((Context) this.provideApplicationContextProvider.get());
        }

        private PhotoIntentLauncher photoIntentLauncher() {
            // Gets a new TimeProvider with each launcher.
            return new PhotoIntentLauncher((Context) this.provideApplicationContextProvider.get(), new TimeProvider());
        }

        private PushMessageHandler pushMessageHandler() {
            // Builds the chain handler, writable share data handler, share notifications manager
            // and resource repository anew on every call.
            return new PushMessageHandler(this.writableSharePushDataHandler());
        }

        private PushNetworkExecutor pushNetworkExecutor() {
            // Uses the main OkHttp client and a new session controller, created through the
            // factory's static newInstance.
            return PushNetworkExecutor_Factory.newInstance((Context) this.provideApplicationContextProvider.get(), (OkHttpClient) this.provideOkHttpClientProvider.get(), this.sessionController());
        }

        private RepositoryHelper repositoryHelper() {
            return new RepositoryHelper((Context) this.provideApplicationContextProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private ResourceOpener resourceOpener() {
            return new ResourceOpener(this.cloudSnackbar(), getDeveloperPreferences());
        }

        private ResourceRepository resourceRepository() {
            // A new repository per call on the injected IO dispatcher; media browser injection,
            // photo reminders, timeline search and share push handling each hold their own
            // instance.
            return new ResourceRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (Context) this.provideApplicationContextProvider.get(), (ResourceHelper) this.provideResourceHelperProvider.get(), dispatcherComponent.ioDispatcher());
        }

        private ShareDetailViewModelFactory shareDetailViewModelFactory() {
            // Gets its own AppSettingsPreferences, ShareExpirityDecider, URL constructor and
            // shares repository per call; only the confirmation dialog bus is shared.
            return new ShareDetailViewModelFactory(this.getAppSettingsPreferences(), (ConfirmationDialogEventBus) this.confirmationDialogEventBusProvider.get(), new ShareExpirityDecider(), this.shareUrlConstructor(), this.sharesRepository());
        }

        private ShareLabelsProvider shareLabelsProvider() {
            return new ShareLabelsProvider((Context) this.provideApplicationContextProvider.get(), new ShareExpirityDecider());
        }

        private ShareNotificationsManager shareNotificationsManager() {
            return new ShareNotificationsManager((Context) this.provideApplicationContextProvider.get(), (NotificationManagerProxy) this.notificationManagerProxyProvider.get());
        }

        private ShareUrlConstructor shareUrlConstructor() {
            // Each constructor gets a fresh session controller over the shared account manager.
            return new ShareUrlConstructor(this.sessionController(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private SharesRepository sharesRepository() {
            // Built per call with a new RepositoryHelper and the injected IO dispatcher; the
            // resource helper and account manager are graph singletons.
            return new SharesRepository((ResourceHelper) this.provideResourceHelperProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (Context) this.provideApplicationContextProvider.get(), this.repositoryHelper(), dispatcherComponent.ioDispatcher());
        }

        private UploadRepository uploadRepository() {
            // Assembles a new network request, backup folder manager and media store helper per
            // call; the external share bus and account manager are shared.
            return new UploadRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), this.externalShareNetworkRequest(), this.backupFolderManager(), this.mediaStoreHelper());
        }

        private UpsellingConfig upsellingConfig() {
            // Builds a fresh DeveloperPreferences per call, like upsellingConfigProvider, which
            // also yields a new config on each get().
            return new UpsellingConfig((Context) this.provideApplicationContextProvider.get(), this.getDeveloperPreferences(), (HostApi) this.provideHostApiProvider.get());
        }

        private UpsellingLabelBuilder upsellingLabelBuilder() {
            // Each call builds its own UpsellingConfig for the label builder.
            return new UpsellingLabelBuilder((Context) this.provideApplicationContextProvider.get(), this.upsellingConfig());
        }

        private UpsellingPerformer upsellingPerformer() {
            // The custom tabs launcher comes from the module's static method on each call, and
            // OTTJumpHandler is passed as its single INSTANCE.
            return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(this.applicationModule), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (OkHttpClient) this.provideOkHttpClientProvider.get(), (Context) this.provideApplicationContextProvider.get(), OTTJumpHandler.INSTANCE, this.upsellingConfig(), (Tracker) this.provideTrackerHelperProvider.get());
        }

        private UserInfoDbAccessor userInfoDbAccessor() {
            return new UserInfoDbAccessor((Context) this.provideApplicationContextProvider.get());
        }

        private UserInfoRepository userInfoRepository() {
            // New database accessor per call on the injected IO dispatcher; connected shares,
            // spotlight and timeline search each get a separate repository.
            return new UserInfoRepository(this.userInfoDbAccessor(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), dispatcherComponent.ioDispatcher());
        }

        private WritableSharePushDataHandler writableSharePushDataHandler() {
            // Takes a new share notifications manager and resource repository on every call.
            return new WritableSharePushDataHandler(this.shareNotificationsManager(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.resourceRepository());
        }

        private QuotaRepository quotaRepository() {
            // Same construction as quotaRepositoryProvider, with Dispatchers.IO passed directly.
            return new QuotaRepository(this.provideApplicationContextProvider.get(), Dispatchers.getIO());
        }

        private AttentionMessagesManager attentionMessagesManager() {
            // A new store, CurrentTime and advertising quota repository per call; FileModule
            // injection gets one built here, while the app settings command provider keeps the one
            // it took from attentionMessagesManagerProvider.
            return new AttentionMessagesManager(attentionMessageStore(), this.provideHostApiProvider.get(), new CurrentTime(), quotaRepository(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        private BackupFoldersMigrator.Migrator migrator() {
            // The inner Migrator and the outer migrator below receive the same sync database
            // helper singleton.
            return new BackupFoldersMigrator.Migrator(this.provideContentResolverProvider.get(), this.provideSyncDatabaseAccessorProvider.get());
        }

        private BackupFoldersMigrator backupFoldersMigrator() {
            return new BackupFoldersMigrator(migrator(), this.provideSyncDatabaseAccessorProvider.get());
        }

        private SystemUpdateStore systemUpdateStore() {
            return new SystemUpdateStore(this.provideApplicationContextProvider.get());
        }

        private SystemUpdateMigrator systemUpdateMigrator() {
            // Each call builds a new backup folders migrator and a new SystemUpdateStore.
            return new SystemUpdateMigrator(backupFoldersMigrator(), systemUpdateStore());
        }

        private PackageInformation packageInformation() {
            return new PackageInformation(this.provideApplicationContextProvider.get());
        }

        private CloudIapConfigProvider cloudIapConfigProvider() {
            // Package information and app settings preferences are built fresh per call; the
            // context and account manager are shared.
            return new CloudIapConfigProvider(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getAppSettingsPreferences());
        }

        private Android11PermissionsMigrator android11PermissionsMigrator() {
            // The auto-upload manager, time tracker and permissions are all graph singletons, so
            // the migrator holds no objects of its own.
            return new Android11PermissionsMigrator(this.autoUploadManagerProvider.get(), this.timeTrackerProvider.get(), this.androidPermissionsProvider.get());
        }

        private AutoUploadStore autoUploadStore() {
            return new AutoUploadStore(this.provideApplicationContextProvider.get());
        }

        private AutoUploadModuleFeature autoUploadModuleFeature() {
            // Builds a new AutoUploadStore and BackupFoldersRepository per call around the shared
            // manager.
            return new AutoUploadModuleFeature(this.autoUploadManagerProvider.get(), autoUploadStore(), backupFoldersRepository(), new CurrentTime());
        }

        private PinlockStore pinlockStore() {
            return new PinlockStore(this.provideApplicationContextProvider.get());
        }

        private CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler() {
            // Each call builds a new PinlockStore for the enabler; FileModule injection takes one
            // built here.
            return new CloudDocumentsProviderEnabler(this.provideApplicationContextProvider.get(), pinlockStore());
        }

        private OnboardingStore onboardingStore() {
            return new OnboardingStore(this.provideApplicationContextProvider.get());
        }

        private Onboarding onboarding() {
            // Onboarding and attentionMessagesManager both read attention message stores built
            // from the same context, but as separate objects.
            return new Onboarding(onboardingStore(), attentionMessageStore());
        }

        private CocosPCLConfiguration cocosPCLConfiguration() {
            // Delegates to the module's static configuration method with fresh package
            // information, developer preferences and app settings preferences on each call.
            return ApplicationModule_PclConfigurationFactory.pclConfiguration(this.applicationModule, this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
        }

        private PclIapActionExecutor pclIapActionExecutor() {
            // Each executor wraps its own upselling performer, built per call.
            return new PclIapActionExecutor(upsellingPerformer());
        }

        private OnlineStoragePclActionExecutor onlineStoragePclActionExecutor() {
            return new OnlineStoragePclActionExecutor(this.provideApplicationContextProvider.get(), ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(this.applicationModule), OTTJumpHandler.INSTANCE, this.provideOkHttpClientProvider.get());
        }

        private PclDisplayer pclDisplayer() {
            // Combines the one memoized providePCLProvider instance with HostApi; a new displayer
            // per call.
            return new PclDisplayer(this.providePCLProvider.get(), this.provideHostApiProvider.get());
        }

        private IapPclFilter iapPclFilter() {
            return new IapPclFilter(pclIapActionExecutor());
        }

        private AutoUploadActivationPclFilter autoUploadActivationPclFilter() {
            return new AutoUploadActivationPclFilter(this.autoUploadManagerProvider.get());
        }

        private PclFiltersProvider pclFiltersProvider() {
            // A new filter per call around the shared auto-upload manager.
            return new PclFiltersProvider(autoUploadActivationPclFilter());
        }

        private LocalPclValidator localPclValidator() {
            return new LocalPclValidator(pclFiltersProvider());
        }

        private CloudPclProvider cloudPclProvider() {
            // Builds validator, filters provider and activation filter anew on each call, so the
            // filter chain is per call while the underlying provider from providePCLProvider is
            // shared.
            return new CloudPclProvider(this.providePCLProvider.get(), localPclValidator());
        }

        private ContainerEvents containerEvents() {
            // A new EventBusToRxJavaConverter per call, but the resource name, timeline altered
            // and confirmation dialog buses are graph singletons, so every ContainerEvents wraps
            // the same three buses.
            return new ContainerEvents(this.provideApplicationContextProvider.get(), this.resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), this.timelineAlteredEventBusProvider.get(), this.confirmationDialogEventBusProvider.get());
        }

        @Override
        public SearchRepository searchRepository() {
            // A new repository and converter per call; the persisted and memory timeline data
            // sources each take their own.
            return new SearchRepository(this.provideOnlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
        }

        private TimelinePersistedDataSource timelinePersistedDataSource() {
            // The converters are Kotlin objects passed as INSTANCE; the timeline store and loading
            // time tracker are shared, the repository and inconsistency detector are new.
            return new TimelinePersistedDataSource(searchRepository(), DailyAggregationConverter.INSTANCE, TimelineStoreItemToTimelineItemConverter.INSTANCE, this.timelineStoreProvider.get(), this.timeLineLoadingTimeTrackerProvider.get(), new NetworkResponseInconsistencyDetector());
        }

        private TimelineMemoryDataSource timelineMemoryDataSource() {
            // Unlike the persisted source, it gets no timeline store, only the repository and
            // converter.
            return new TimelineMemoryDataSource(new NetworkResponseInconsistencyDetector(), searchRepository(), DailyAggregationConverter.INSTANCE);
        }

        private SpotlightStore spotlightStore() {
            return new SpotlightStore(this.provideApplicationContextProvider.get());
        }

        @Override
        public SpotlightManager spotlightManager() {
            // New store and user info repository per call around the shared account manager.
            return new SpotlightManager(spotlightStore(), this.provideOnlineStorageAccountManagerProvider.get(), userInfoRepository());
        }

        private ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
            return new ContentObserverToRxJavaConverter(this.provideApplicationContextProvider.get());
        }

        private ExplorerRepository explorerRepository() {
            // A new content observer converter and ResourceListSorter per call, on the injected IO
            // dispatcher.
            return new ExplorerRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter(), dispatcherComponent.ioDispatcher());
        }

        private ResourceListPclHelper resourceListPclHelper() {
            // Builds the whole cloudPclProvider chain again for each helper.
            return new ResourceListPclHelper(cloudPclProvider(), dispatcherComponent.ioDispatcher());
        }

        private SendTextIntentHelper sendTextIntentHelper() {
            return new SendTextIntentHelper(this.provideApplicationContextProvider.get(), new CurrentTime(), dispatcherComponent.ioDispatcher());
        }

        private ExplorerViewModelFactory explorerViewModelFactory() {
            // Passes twenty arguments. FolderContentStateMachine runs on the default dispatcher
            // while repositories get the IO dispatcher; the quota upload restarter reaches the one
            // shared quota repository, and the remaining helpers are built anew per call.
            return new ExplorerViewModelFactory(explorerRepository(), this.provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), new FolderContentStateMachine(dispatcherComponent.defaultDispatcher()), resourceRepository(), this.transferHelperProvider.get(), this.androidPermissionsProvider.get(), new AllFilesAnalyticsHelper(getAnalytics(), upsellingLabelBuilder()), this.provideApplicationContextProvider.get(), this.resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager(), getDeveloperPreferences(), dispatcherComponent.ioDispatcher(), getQuotaUploadRestarter(), cloudAnalyticsHelper(), actionBottomSheetAnalyticsHelper(), this.provideHostApiProvider.get());
        }

    /**
     * First pass: creates the providers that later passes capture directly, so each factory here
     * may only take fields assigned above it in this method.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // FileTracker is created once, on the first get().
      provideTrackerHelperProvider = DoubleCheck.provider(() -> new FileTracker());

      // The lambda stands in for provideAnalyticsProvider, which is still null at this point; it
      // reads the field only when the adapter is requested.
      premiumTrackerAdapterImplProvider = new PremiumTrackerAdapterImpl_Factory(() -> provideAnalyticsProvider.get());

      // Wraps the unscoped adapter factory so one adapter exists per graph.
      providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider = DoubleCheck.provider(PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory.create(premiumTrackerAdapterImplProvider));

      // Memoizes the read of the module's applicationContext field; the context is fixed once
      // build() has been called.
      provideApplicationContextProvider = DoubleCheck.provider(() -> applicationModuleParam.applicationContext);

      // Resolves the default preferences from the module's context field directly, not through
      // provideApplicationContextProvider.
      provideSharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(applicationModuleParam.applicationContext));

      // The tracker store factory captures the preferences provider assigned just above.
      provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));

      provideBasicOkHttpClientProvider = DoubleCheck.provider(new ApplicationModule_ProvideBasicOkHttpClientFactory());

      // The interceptor factory is created inline and not stored; the client factory captures the
      // context and basic client providers, which must already be assigned at this point.
      provideOkHttpClientProvider = DoubleCheck.provider(new ApplicationModule_ProvideOkHttpClientFactory(applicationModuleParam, provideApplicationContextProvider, provideBasicOkHttpClientProvider, new ApplicationModule_ProvideChuckerInterceptorFactory(applicationModuleParam, provideApplicationContextProvider)));

      pinlockStoreProvider = new PinlockStore_Factory(provideApplicationContextProvider);

      // The pinlock provider is cast back to PinlockStore_Factory for this constructor; the cast
      // holds only while pinlockStoreProvider stays the bare factory, and wrapping it would make
      // it throw ClassCastException.
      cloudDocumentsProviderEnablerProvider = new CloudDocumentsProviderEnabler_Factory(provideApplicationContextProvider, (PinlockStore_Factory) pinlockStoreProvider);

      // The IO scope is requested through a lambda only when the account manager is built; the
      // documents-provider enabler provider is cast to its concrete factory under the same rule as
      // above.
      provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvideOnlineStorageAccountManagerFactory(applicationModuleParam, provideApplicationContextProvider, () -> CoroutineScopeModule.INSTANCE.provideIoScope(dispatcherComponentParam.ioDispatcher()), provideOkHttpClientProvider, (CloudDocumentsProviderEnabler_Factory) cloudDocumentsProviderEnablerProvider));

      // Nests factories: the transfer database helper gets a BackupFoldersTable factory, which
      // gets a size migrator factory, which gets a size helper factory; none of the inner three is
      // memoized.
      provideTransferDatabaseHelperProvider = DoubleCheck.provider(new SmartDriveModule_ProvideTransferDatabaseHelperFactory(smartDriveModuleParam, provideApplicationContextProvider, new BackupFoldersTable_Factory(new BackupFolderSizeMigrator_Factory(new BackupFolderSizeHelper_Factory(provideApplicationContextProvider)))));

      // Captures the transfer database provider assigned just above; the sync helper is derived
      // from that one database helper.
      provideSyncDatabaseAccessorProvider = DoubleCheck.provider(new SmartDriveModule_ProvideSyncDatabaseAccessorFactory(smartDriveModuleParam, provideTransferDatabaseHelperProvider));

      autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);

      provideCommandExecutorProvider = DoubleCheck.provider(new ApplicationModule_ProvideCommandExecutorFactory());

      autoUploadStoreProvider = new AutoUploadStore_Factory(provideApplicationContextProvider);

      provideTransferServiceExecutorProvider = DoubleCheck.provider(new ApplicationModule_ProvideTransferServiceExecutorFactory());

      // Captures the transfer database, context, auto-upload store and transfer executor
      // providers, all assigned earlier in this pass; the store provider is cast to its concrete
      // factory.
      providerTransferQueueHelperProvider = DoubleCheck.provider(new ApplicationModule_ProviderTransferQueueHelperFactory(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, (AutoUploadStore_Factory) autoUploadStoreProvider, provideTransferServiceExecutorProvider));

      mediaObservingServiceControllerProvider = new MediaObservingServiceController_Factory(provideApplicationContextProvider);

      // Unscoped: every get() returns a new DeveloperPreferences.
      developerPreferencesProvider = new DeveloperPreferences_Factory(provideApplicationContextProvider);

      autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);

      enqueuerProvider = new AutoUploadResumingWorker_Enqueuer_Factory(provideApplicationContextProvider);

      // SingleCheck keeps one AndroidPermissions per graph, built without a lock on the first
      // get().
      androidPermissionsProvider = SingleCheck.provider(new AndroidPermissions_Factory(provideApplicationContextProvider));

      singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(new SingleEventStoragePermissionRevokedEventBus_Factory());
    }

    private SuggestionsExtension suggestionsExtension() {
      return new SuggestionsExtension(provideApplicationContextProvider.get());
    }

    private SuggestionsHistoryProvider suggestionsHistoryProvider() {
      return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
    }

    private SuggestionsListCleaner suggestionsListCleaner() {
      return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
    }

    private FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator() {
      // A new NetworkCommunicator per call with Dispatchers.IO passed directly; only
      // getQuotaRepository calls this, once per graph.
      return new FastQuotaNetworkCommunicator(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), new NetworkCommunicator(), provideOnlineStorageAccountManagerProvider.get(), Dispatchers.getIO());
    }

        /**
         * Second pass: builds HostApi, AppMon, the auto-upload manager and the notification,
         * advertising and config providers on top of the first pass's fields.
         */
        private void initialize2(final ApplicationModule applicationModule,
            final TrackerModule trackerModule,
            final SmartDriveModule smartDriveModule,
            final AppMonModule appMonModule,
            final DispatcherComponent dispatcherComponent) {
            // Unscoped factory over the tracker, tracker store and permissions singletons plus a
            // CurrentTime factory.
            this.autoUploadTrackingHelperProvider =
                AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider,
                    androidPermissionsProvider, CurrentTime_Factory.create());

            this.provideHostApiProvider = DoubleCheck.provider(new ApplicationModule_ProvideHostApiFactory(applicationModule));

            // Captures provideHostApiProvider assigned on the line above; swapping the two
            // assignments would pass a null provider into the AppMon factory.
            this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory
                .create(appMonModule, provideApplicationContextProvider,
                    provideHostApiProvider, provideOkHttpClientProvider));

            this.monitoringConfigProvider =
                MonitoringConfig_Factory.create(provideApplicationContextProvider);

            // Unscoped: each get() builds a new proxy over the memoized AppMon and a new
            // MonitoringConfig.
            this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory
                .create(configureAppMonProvider, monitoringConfigProvider);

            // Thirteen inputs. The remote configs repository and IO scope are supplied through
            // lambdas, so they are resolved only when the manager is built; four fields are cast
            // back to their concrete factory types and must stay unwrapped.
            autoUploadManagerProvider =
                DoubleCheck.provider(new AutoUploadManager_Factory(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, (AutoBackupAdvertisingPreferences_Factory) autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, (AutoUploadStore_Factory) autoUploadStoreProvider, (MediaObservingServiceController_Factory) mediaObservingServiceControllerProvider, () -> provideHostApiProvider.get().getRemoteConfigsRepository(), () -> CoroutineScopeModule.INSTANCE.provideIoScope(dispatcherComponent.ioDispatcher()), (AutoUploadResumingWorker_Enqueuer_Factory) enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider));

            this.provideBackupFolderCacheProvider =
                DoubleCheck.provider(new ApplicationModule_ProvideBackupFolderCacheFactory());

            // The access gate is supplied through a lambda, so getCloudAccessGate() is called only
            // when the proxy is built, after every pass has run.
            this.notificationManagerProxyProvider = SingleCheck.provider(new NotificationManagerProxy_Factory(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, () -> getCloudAccessGate(), () -> CoroutineScopeModule.INSTANCE.provideIoScope(dispatcherComponent.ioDispatcher())));

            // Captures the notification proxy provider assigned just above; both are SingleCheck
            // instances.
            this.backupNotificationManagerProvider =
                SingleCheck.provider(new BackupNotificationManager_Factory(
                    provideApplicationContextProvider, notificationManagerProxyProvider));

            // Derived from the main client, which the first pass already memoized.
            this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(
                new ApplicationModule_ProvideNonRedirectOkHttpClientFactory(applicationModule, provideOkHttpClientProvider));
            this.provideMainThreadHandlerProvider = DoubleCheck.provider(
                new ApplicationModule_ProvideMainThreadHandlerFactory());
            this.provideDirectoriesProvider = DoubleCheck.provider(new ApplicationModule_ProvideDirectoriesFactory(applicationModule));
            this.providePresenterProvider = DoubleCheck.provider(
                new ApplicationModule_ProvidePresenterProviderFactory());
            this.provideCrashReporterProvider = DoubleCheck.provider(
                new ApplicationModule_ProvideCrashReporterFactory(applicationModule));
            // Takes the module, context and the SingleCheck notification proxy; the transfer and
            // quota notification builders later capture this provider.
            this.provideFileNotificationManagerProvider = DoubleCheck.provider(
                new ApplicationModule_ProvideFileNotificationManagerFactory(applicationModule,
                    provideApplicationContextProvider, notificationManagerProxyProvider));

            this.packageInformationProvider =
                new PackageInformation_Factory(provideApplicationContextProvider);

            this.provideNetworkUtilsProvider = DoubleCheck.provider(new ApplicationModule_ProvideNetworkUtilsFactory(applicationModule, provideApplicationContextProvider));

            this.autoBackupAdvertisingNotificationProvider =
                new AutoBackupAdvertisingNotification_Factory(provideApplicationContextProvider, notificationManagerProxyProvider);

            // An unscoped lambda: each get() makes a new MediaStoreHelper for the advertising
            // media store factory.
            this.mediaStoreHelperProvider = () -> new MediaStoreHelper(provideApplicationContextProvider.get());

            this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory
                .create(provideApplicationContextProvider, mediaStoreHelperProvider);

            // Memoized advertising built from five providers, including the auto-upload manager
            // created earlier in this pass.
            this.autoBackupAdvertisingProvider = DoubleCheck.provider(
                AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider,
                    provideNetworkUtilsProvider,
                    autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider,
                    autoBackupAdvertisingMediaStoreProvider));

            this.registrationConfigProvider =
                new RegistrationConfig_Factory(provideApplicationContextProvider);

            // The developer preferences field is cast back to its concrete factory, so it must
            // remain the bare DeveloperPreferences_Factory from the first pass.
            this.upsellingConfigProvider =
                new UpsellingConfig_Factory(provideApplicationContextProvider,
                    (DeveloperPreferences_Factory) developerPreferencesProvider, provideHostApiProvider);

            this.categoryPickerConfigStoreProvider =
                CategoryPickerConfigStore_Factory.create(provideApplicationContextProvider);
        }

    /**
     * Third pass: creates the attention message, app settings, resource, timeline, transfer
     * notification and event bus providers.
     */
    private void initialize3(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      this.attentionMessageStoreProvider = new AttentionMessageStore_Factory(provideApplicationContextProvider);
      // No memoization is needed, as each get() returns Dispatchers.IO.
      this.provideBackgroundDispatcherProvider = () -> Dispatchers.getIO();
      this.quotaRepositoryProvider = () -> new QuotaRepository(provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
      // Unscoped lambda: each get() makes a new manager with a new store, a new CurrentTime and a
      // new advertising QuotaRepository.
      this.attentionMessagesManagerProvider = () -> new AttentionMessagesManager(attentionMessageStoreProvider.get(), provideHostApiProvider.get(), new CurrentTime(), quotaRepositoryProvider.get(), provideOnlineStorageAccountManagerProvider.get());
      this.appSettingsPreferencesProvider = new AppSettingsPreferences_Factory(provideApplicationContextProvider);
      // Memoized lambda: its eleven dependencies are pulled once, on the first get(), so the
      // command provider keeps the AttentionMessagesManager, DeveloperPreferences and
      // AppSettingsPreferences it received then.
      this.applyAppSettingsCommandProvider = DoubleCheck.provider(() -> new ApplyAppSettingsCommandProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), autoBackupAdvertisingProvider.get(), registrationConfigProvider.get(), upsellingConfigProvider.get(), attentionMessagesManagerProvider.get(), developerPreferencesProvider.get(), provideOkHttpClientProvider.get(), appSettingsPreferencesProvider.get(), new CurrentTime()));
      this.provideResourceHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvideResourceHelperFactory(applicationModuleParam, provideApplicationContextProvider));
      this.timelineItemDatabaseProvider = DoubleCheck.provider(new TimelineItemDatabaseProvider_Factory(provideApplicationContextProvider));
      // Captures the timeline item database provider assigned one line above.
      this.timelineStoreProvider = DoubleCheck.provider(new TimelineStoreProvider_Factory(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
      this.videoCacheProvider = DoubleCheck.provider(new VideoCacheProvider_Factory(provideApplicationContextProvider));
      // Memoized, so every caller of getContentResolver gets the resolver of the module's context.
      this.provideContentResolverProvider = DoubleCheck.provider(() -> provideApplicationContextProvider.get().getContentResolver());
      this.externalShareContextProvider = DoubleCheck.provider(new ExternalShareContextProvider_Factory());
      this.provideMobileServiceInterceptorProvider = DoubleCheck.provider(new ApplicationModule_ProvideMobileServiceInterceptorFactory(applicationModuleParam, provideOnlineStorageAccountManagerProvider));
      this.uploadServiceExecutorProvider = DoubleCheck.provider(new UploadServiceExecutor_Factory());
      this.folderManagerOpenerProvider = new FolderManagerOpener_Factory(provideApplicationContextProvider);
      // The folder manager opener provider is cast back to its concrete factory, so it must stay
      // the bare factory assigned just above.
      this.transferNotificationBuilderProvider = new TransferNotificationBuilder_Factory(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, (FolderManagerOpener_Factory) folderManagerOpenerProvider);
      // Captures the transfer queue helper from the first pass and the notification builder
      // factory above, cast to its concrete type.
      this.transferNotificationManagerProvider = SingleCheck.provider(new TransferNotificationManager_Factory(provideApplicationContextProvider, providerTransferQueueHelperProvider, (TransferNotificationBuilder_Factory) transferNotificationBuilderProvider));
      this.resourceNameDialogEventBusProvider = DoubleCheck.provider(new ResourceNameDialogEventBus_Factory());
      this.timelineAlteredEventBusProvider = DoubleCheck.provider(new TimelineAlteredEventBus_Factory());
      this.confirmationDialogEventBusProvider = DoubleCheck.provider(new ConfirmationDialogEventBus_Factory());
      // Receives the three buses created just above; as an unscoped factory it yields a new
      // ContainerEvents on every get().
      this.containerEventsProvider = new ContainerEvents_Factory(provideApplicationContextProvider, resourceNameDialogEventBusProvider, timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
      // Memoized UI state built from the store, manager, queue helper, account manager and
      // container events providers, all assigned in earlier passes or above.
      this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
      this.downloadServiceExecutorProvider = DoubleCheck.provider(new DownloadServiceExecutor_Factory());
      this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
      // SingleCheck TransferHelper over the context, transfer executor and account manager.
      this.transferHelperProvider = SingleCheck.provider(new TransferHelper_Factory(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider));
    }

    /**
     * Fourth pass, run last; the annotation covers the raw Provider casts on the two lines that
     * assign analytics and the avatar repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // The raw cast adapts the module factory for DoubleCheck; analytics is assigned here, last,
      // and earlier passes reach it only through lambdas or accessors.
      provideAnalyticsProvider = DoubleCheck.provider((Provider) new TrackerModule_ProvideAnalyticsFactory());
      provideAccountAvatarRepositoryProvider = (Provider) new ApplicationModule_ProvideAccountAvatarRepositoryFactory(applicationModuleParam, provideApplicationContextProvider);

      this.externalShareAlteredEventBusProvider = DoubleCheck.provider(new ExternalShareAlteredEventBus_Factory());
      // SingleCheck communicator fed the background dispatcher provider created in the third pass.
      this.oOVPreviewCommunicatorProvider = SingleCheck.provider(new OOVPreviewCommunicator_Factory(provideApplicationContextProvider, provideOkHttpClientProvider, provideOnlineStorageAccountManagerProvider, provideBackgroundDispatcherProvider));
      // Captures the communicator provider assigned on the line above.
      this.oOVPreviewRepositoryProvider = DoubleCheck.provider(new OOVPreviewRepository_Factory(oOVPreviewCommunicatorProvider, provideBackgroundDispatcherProvider));
      // The IO scope lambda reads the dispatcherComponent field, which the constructor stored
      // before any pass ran.
      this.resourceOpenerDeciderProvider = DoubleCheck.provider(new ResourceOpenerDecider_Factory(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, oOVPreviewRepositoryProvider, () -> CoroutineScopeModule.INSTANCE.provideIoScope(dispatcherComponent.ioDispatcher())));
      this.provideEventBusNotificationsProvider = DoubleCheck.provider(new ApplicationModule_ProvideEventBusNotificationsFactory());
      this.provideUpsellingPreferencesProvider = DoubleCheck.provider(new ApplicationModule_ProvideUpsellingPreferencesFactory());
      this.quotaNotificationBuilderProvider = SingleCheck.provider(new QuotaNotificationBuilder_Factory(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider));
      this.provideLocaleUseCaseProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleUseCaseFactory.create(applicationModuleParam));
      this.provideFileModuleProvider = DoubleCheck.provider(new ApplicationModule_ProvideFileModuleFactory(applicationModuleParam));
      // SingleCheck enqueuer over the context and account manager, injected into FileModule.
      this.enqueuerProvider2 = SingleCheck.provider(new ObfuscatedIapUserIdWorker_Enqueuer_Factory(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
      this.timeTrackerProvider = DoubleCheck.provider(new TimeTracker_Factory());
      this.externalShareRestApiBuilderProvider = new ExternalShareRestApiBuilder_Factory(provideApplicationContextProvider, provideOkHttpClientProvider);
      // The REST API builder provider is cast back to its concrete factory, so it must stay the
      // bare factory assigned above.
      this.externalShareNetworkRequestProvider = new ExternalShareNetworkRequest_Factory((ExternalShareRestApiBuilder_Factory) externalShareRestApiBuilderProvider);
      // Captures externalShareContextProvider from the third pass, so this line depends on that
      // pass having run first.
      this.downloadUrlRepositoryProvider = DoubleCheck.provider(new DownloadUrlRepository_Factory(provideOnlineStorageAccountManagerProvider, (ExternalShareNetworkRequest_Factory) externalShareNetworkRequestProvider, externalShareContextProvider));
      this.providePCLProvider = DoubleCheck.provider(new SmartDriveModule_ProvidePCLProviderFactory(smartDriveModuleParam, provideApplicationContextProvider));
      this.timelineSearchEventBusProvider = DoubleCheck.provider(new TimelineSearchEventBus_Factory());
      // Captures the memoized time tracker assigned a few lines above.
      this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(new TimeLineLoadingTimeTracker_Factory(timeTrackerProvider));
      this.faqConfigProvider = new FaqConfig_Factory(provideApplicationContextProvider);
      // Four providers are cast back to their concrete factory types; each must remain the bare
      // factory created in its pass, or the casts throw ClassCastException.
      this.faqCommandProvider = DoubleCheck.provider(new FaqCommandProvider_Factory(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, (PackageInformation_Factory) packageInformationProvider, (FaqConfig_Factory) faqConfigProvider, (DeveloperPreferences_Factory) developerPreferencesProvider, provideOkHttpClientProvider, (AppSettingsPreferences_Factory) appSettingsPreferencesProvider));
      this.provideInAppPurchaseApiProvider = DoubleCheck.provider(new ApplicationModule_ProvideInAppPurchaseApiFactory());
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

    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
      // A new enabler per call with its own main scope, folder helper tools and analytics helper;
      // getPhotoBackupRepository and the auto-upload view model factory each build one.
      return new AutoUploadEnabler(androidPermissionsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(), provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), getMainScope(), dispatcherComponent.ioDispatcher(), new PhotoBackupAnalyticsHelper(getAnalytics()));
    }

    @Override
    public OkHttpClient getBasicOkHttpClient() {
      // Three separate memoized clients exist: this basic one, the main one built over it, and the
      // no-redirect one derived from the main one.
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

    @Override
    public CloudTestGroupProvider getTestGroupHelper() {
      // A new provider on every call.
      return new CloudTestGroupProvider();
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

    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
      // A new instance per call with a new converter and bucket provider; it is a different object
      // from what appSettingsPreferencesProvider returns, and many helpers call this.
      return new AppSettingsPreferences(provideApplicationContextProvider.get(), new PreferencesToRxJavaConverter(), new BucketProvider());
    }

    @Override
    public TrafficControlConfig getTrafficControlConfig() {
      return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
      return provideFileNotificationManagerProvider.get();
    }

    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
      // No memoization here; each call asks the module's static method again.
      return ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule);
    }

    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
      // Built per call through the factory's static newInstance with a fresh session controller.
      return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
      // Returns the one memoized command provider; its dependencies were fixed on its first get().
      return applyAppSettingsCommandProvider.get();
    }

    @Override
    public RegistrationConfig getRegistrationConfig() {
      return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    @Override
    public ResourceHelper getResourceHelper() {
      return provideResourceHelperProvider.get();
    }

    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
      // Passes ten dependencies, including the timeline store and database, sync and transfer
      // databases and video cache singletons, so the cleaner receives the same instances the rest
      // of the graph uses.
      return new ModuleDataCleaner(provideApplicationContextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), provideSyncDatabaseAccessorProvider.get(), provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleaner(), cloudPushPreferences());
    }

    @Override
    public DeveloperPreferences getDeveloperPreferences() {
      // A new DeveloperPreferences per call, like developerPreferencesProvider.
      return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    @Override
    public ResourcesRepository getResourcesRepository() {
      // Each repository gets its own main scope from getMainScope.
      return new ResourcesRepository(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), getMainScope(), dispatcherComponent.ioDispatcher());
    }

    @Override
    public ResourceDownloader getResourceDownloader() {
      // Builds a new downloader and its file downloader per call; only the network utilities are
      // shared.
      return new ResourceDownloader(provideNetworkUtilsProvider.get(), fileDownloaderForExternalOpening(), new FileUtilsWrapper());
    }

    @Override
    public MobileServiceInterceptor getMobileServiceInterceptor() {
      return provideMobileServiceInterceptorProvider.get();
    }

    @Override
    public Uploader getUploader() {
      // A new uploader per call around shared executors, queue helper, notification manager,
      // account manager and auto-upload manager; the analytics helper needs getAnalytics(), so
      // this works only after construction.
      return new Uploader(uploadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), new PhotoBackupAnalyticsHelper(getAnalytics()));
    }

    @Override
    public Downloader getDownloader() {
      // A new downloader per call from three graph singletons.
      return new Downloader(provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get());
    }

    @Override
    public void inject(BackupFolderListActivity backupFolderListActivity) {
      injectBackupFolderListActivity(backupFolderListActivity);
    }

    @Override
    public void inject(AutoUploadPreferenceFragment autouploadPreferenceFragment) {
      injectAutoUploadPreferenceFragment(autouploadPreferenceFragment);
    }

    @Override
    public void inject(ShareDetailActivity shareDetailActivity) {
      injectShareDetailActivity(shareDetailActivity);
    }

    @Override
    public void inject(FileModule fileModule) {
      injectFileModule(fileModule);
    }

    @Override
    public void inject(MediaBrowserActivity mediaBrowserActivity) {
      injectMediaBrowserActivity(mediaBrowserActivity);
    }

        @Override
        public void inject(TimelineSectionWithStatusViewHolder target) {
            injectTimelineSectionWithStatusViewHolder(target);
        }

        @Override
        public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
            injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
        }

        @Override
        public void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker) {
            injectPendingUploadRestarterWorker(pendingUploadRestarterWorker);
        }

        /**
         * Sets the base-class account manager first, then the activity's own view model factory,
         * built fresh for each injection.
         */
        private BackupFolderListActivity injectBackupFolderListActivity(BackupFolderListActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BackupFolderListActivity_MembersInjector.injectFactory(instance, backupFolderListViewModelFactory());
            return instance;
        }

        private AutoUploadPreferenceFragment injectAutoUploadPreferenceFragment(
                AutoUploadPreferenceFragment instance) {
            // Each fragment injection builds a new snackbar and view model factory provider, and
            // asks the module for a launcher.
            AutoUploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            AutoUploadPreferenceFragment_MembersInjector.injectTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            AutoUploadPreferenceFragment_MembersInjector.injectFactoryProvider(instance, autoUploadViewModelFactoryProvider());
            return instance;
        }

    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
      // Sets six members; the tracker and account manager are shared, while the view model
      // factory, decider, labels provider and launcher are built per injection.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
      ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * Sets fifteen members; only the account manager, auto-upload manager, tracker and the
     * SingleCheck enqueuer are graph singletons, and the other eleven are built anew per
     * injection.
     */
    private FileModule injectFileModule(FileModule instance) {
      FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      FileModule_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      FileModule_MembersInjector.injectPushMessageHandler(instance, pushMessageHandler());
      FileModule_MembersInjector.injectCloudPush(instance, cloudPush());
      FileModule_MembersInjector.injectAttentionMessagesManager(instance, attentionMessagesManager());
      FileModule_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      FileModule_MembersInjector.injectSystemUpdateMigrator(instance, systemUpdateMigrator());
      FileModule_MembersInjector.injectCloudIapConfigProvider(instance, cloudIapConfigProvider());
      FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
      FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
      FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
      FileModule_MembersInjector.injectCategoryPickerConfig(instance, categoryPickerConfig());
      FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
      return instance;
    }

    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
      // Shares the download URL repository, timeline bus and OOVPreview repository singletons; the
      // exception helper and resource repository are built per activity.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
      MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
      MediaBrowserActivity_MembersInjector.injectOovPreviewCommunicator(instance, oOVPreviewRepositoryProvider.get());
      return instance;
    }

    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
        TimelineSectionWithStatusViewHolder instance) {
      // Uses setters rather than a members injector; each view holder receives its own photo
      // backup repository.
      instance.setPhotoBackupRepository(getPhotoBackupRepository());
      instance.setBackupIconSetter(new AutoUploadUiStateIconSetter());
      instance.setOnlineStorageAccountManager(provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
        AttentionMessageOnboardingFragment instance) {
      // Each fragment receives a new Onboarding with fresh stores.
      AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, onboarding());
      AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(
        PendingUploadRestarterWorker instance) {
      // All three members are graph singletons.
      PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The body is empty, so the argument is left unchanged.
     */
    @Override
    public void inject(AppSettingsPreferences appSettingsPreferences) {
    }

    @Override
    public DispatcherComponent getDispatcherComponent() {
      // Returns the component stored by the constructor, not a copy built here.
      return dispatcherComponent;
    }

    @Override
    public Analytics getAnalytics() {
      return provideAnalyticsProvider.get();
    }

    @Override
    public AccountAvatarRepository getAccountAvatarRepository() {
      return provideAccountAvatarRepositoryProvider.get();
    }

    @Override
    public RxCommandExecutor getCommandExecutor() {
      return provideCommandExecutorProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return provideNetworkUtilsProvider.get();
    }

    @Override
    public NotificationManagerProxy getNotificationManagerProxy() {
      return notificationManagerProxyProvider.get();
    }

    @Override
    public QuotaNotificationBuilder getQuotaNotificationBuilder() {
      return quotaNotificationBuilderProvider.get();
    }

    @Override
    public TransferHelper getTransferHelper() {
      // SingleCheck TransferHelper from the third pass.
      return transferHelperProvider.get();
    }

    @Override
    public EventBusNotifications getEventBusNotifications() {
      return provideEventBusNotificationsProvider.get();
    }

    @Override
    public ResourceOpenerDecider getResourceOpenerDecider() {
      return resourceOpenerDeciderProvider.get();
    }

    @Override
    public AndroidPermissions getAndroidPermissions() {
      return androidPermissionsProvider.get();
    }

    @Override
    public ResourceNameDialogEventBus getResourceNameDialogEventBus() {
      return resourceNameDialogEventBusProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public ConfirmationDialogEventBus getConfirmationDialogEventBus() {
      return confirmationDialogEventBusProvider.get();
    }

    @Override
    public ExternalShareAlteredEventBus getExternalShareAlteredEventBus() {
      return externalShareAlteredEventBusProvider.get();
    }

    @Override
    public TransferNotificationManager getTransferNotificationManager() {
      return transferNotificationManagerProvider.get();
    }

    @Override
    public OOVPreviewRepository getOovPreviewRepository() {
      return oOVPreviewRepositoryProvider.get();
    }

    @Override
    public VideoCacheProvider getVideoCacheProvider() {
      return videoCacheProvider.get();
    }

    @Override
    public FileModule getFileModule() {
      return provideFileModuleProvider.get();
    }

    @Override
    public FaqCommandProvider getFaqCommandProvider() {
      return faqCommandProvider.get();
    }

    @Override
    public AutoBackupAdvertising getAutoBackupAdvertising() {
      return autoBackupAdvertisingProvider.get();
    }

    @Override
    public BackupNotificationManager getBackupNotificationManager() {
      return backupNotificationManagerProvider.get();
    }

    @Override
    public InAppPurchaseApi getInAppPurchaseApi() {
      return provideInAppPurchaseApiProvider.get();
    }

    @Override
    public ContentResolver getContentResolver() {
      return provideContentResolverProvider.get();
    }

    @Override
    public ExternalShareContextProvider getExternalShareContextProvider() {
      return externalShareContextProvider.get();
    }

    @Override
    public DownloadServiceExecutor getDownloadServiceExecutor() {
      return downloadServiceExecutorProvider.get();
    }

    @Override
    public UpsellingPreferences getUpsellingPreferences() {
      return provideUpsellingPreferencesProvider.get();
    }

    @Override
    public UploadServiceExecutor getUploadServiceExecutor() {
      return uploadServiceExecutorProvider.get();
    }

    @Override
    public TimeTracker getTimeTracker() {
      return timeTrackerProvider.get();
    }

    @Override
    public LocalPclEnqueuer getLocalPclEnqueuer() {
      // This and the delegating getters below return the private helper's result, so each call
      // yields a new object.
      return localPclEnqueuer();
    }
  
    @Override
    public BackupFoldersMigrator getBackupFoldersMigrator() {
      return backupFoldersMigrator();
    }

    @Override
    public CloudPclProvider getCloudPclProvider() {
      return cloudPclProvider();
    }

    @Override
    public CloudPush getCloudPush() {
      return cloudPush();
    }

    @Override
    public CloudSnackbar getCloudSnackbar() {
      return cloudSnackbar();
    }

    @Override
    public CocosPCLConfiguration getCocosPCLConfiguration() {
      return cocosPCLConfiguration();
    }

    @Override
    public ContainerEvents getContainerEvents() {
      return containerEvents();
    }

    @Override
    public DevicePerformanceIndicator getDevicePerformanceIndicator() {
      return devicePerformanceIndicator();
    }

    @Override
    public ExceptionHelper getExceptionHelper() {
      return exceptionHelper();
    }

    @Override
    public ExplorerViewModelFactory getExplorerViewModelFactory() {
      return explorerViewModelFactory();
    }

    @Override
    public ExternalShareNetworkRequest getExternalShareNetworkRequest() {
      return externalShareNetworkRequest();
    }

    @Override
    public FileImportHelper getFileImportHelper() {
      return fileImportHelper();
    }

    @Override
    public LoginHelper getLoginHelper() {
      return loginHelper();
    }

    @Override
    public OnlineStoragePclActionExecutor getOnlineStoragePclActionExecutor() {
      return onlineStoragePclActionExecutor();
    }

    @Override
    public PclDisplayer getPclDisplayer() {
      return pclDisplayer();
    }

    @Override
    public PhotoIntentLauncher getPhotoIntentLauncher() {
      return photoIntentLauncher();
    }

    @Override
    public ResourceOpener getResourceOpener() {
      return resourceOpener();
    }

    @Override
    public ResourceRepository getResourceRepository() {
      return resourceRepository();
    }

    @Override
    public SessionController getSessionController() {
      return sessionController();
    }

    @Override
    public ShareLabelsProvider getShareLabelsProvider() {
      return shareLabelsProvider();
    }

    @Override
    public ShareNotificationsManager getShareNotificationsManager() {
      return shareNotificationsManager();
    }

    @Override
    public ShareUrlConstructor getShareUrlConstructor() {
      return shareUrlConstructor();
    }

    @Override
    public SharesRepository getSharesRepository() {
      return sharesRepository();
    }

    @Override
    public TimelinePersistedDataSource getTimelinePersistedDataSource() {
      return timelinePersistedDataSource();
    }

    @Override
    public UploadRepository getUploadRepository() {
      return uploadRepository();
    }

    @Override
    public UpsellingConfig getUpsellingConfig() {
      return upsellingConfig();
    }

    @Override
    public UpsellingLabelBuilder getUpsellingLabelBuilder() {
      return upsellingLabelBuilder();
    }

    @Override
    public UserInfoRepository getUserInfoRepository() {
      return userInfoRepository();
    }

    @Override
    public IconHelper iconHelper() {
      // A new helper per call around the shared account manager.
      return new IconHelper(provideOnlineStorageAccountManagerProvider.get());
    }

    @Override
    public CloudAccessGate getCloudAccessGate() {
      // DoubleCheck.lazy defers the remote configs lookup until the gate first asks for it, then
      // keeps the result; each gate built here has its own Lazy.
      return new CloudAccessGate(DoubleCheck.lazy(() -> provideHostApiProvider.get().getRemoteConfigsRepository()), dispatcherComponent.ioDispatcher());
    }

    /**
     * Holds the restfsrepository QuotaRepository, fully qualified to tell it apart from the
     * advertising QuotaRepository imported above; null until the first getQuotaRepository call.
     */
    private com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository restFsQuotaRepository;

    /**
     * One quota repository for the whole graph: it watches the upload queue for as long as the
     * process lives, so the photo backup, the quota upload restarter and the mail's cloud plug-in
     * share it.
     */
    @Override
    public synchronized com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository getQuotaRepository() {
      // The synchronized method makes the null check and assignment one step, so two threads
      // calling at once get the same instance; every later call skips construction.
      if (restFsQuotaRepository == null) {
        // Built once with a new QuotaStore, the transfer queue helper and Dispatchers.IO;
        // fastQuotaNetworkCommunicator runs only here.
        restFsQuotaRepository = new com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository(
            provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(),
            fastQuotaNetworkCommunicator(), providerTransferQueueHelperProvider.get(),
            new QuotaStore(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get()),
            Dispatchers.getIO());
      }
      return restFsQuotaRepository;
    }

    @Override
    public PhotoBackupRepository getPhotoBackupRepository() {
      // A new repository per call, but through getQuotaRepository they all share one quota
      // repository; containerEventsProvider is unscoped, so each gets its own ContainerEvents.
      return new PhotoBackupRepository(providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(), containerEventsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadStoreProvider.get(), androidPermissionsProvider.get(), getQuotaRepository(), getAutoUploadEnabler(), dispatcherComponent.ioDispatcher());
    }

    @Override
    public PhotoRemindersRepository getPhotoRemindersRepository() {
      // The opt-in dialog store and the repository both receive the kotlin.time system clock, and
      // the store reads the default SharedPreferences singleton.
      return new PhotoRemindersRepository(provideHostApiProvider.get(), resourceRepository(), new PhotoRemindersOptInDialogStore(provideSharedPreferencesProvider.get(), Clock.System.INSTANCE), developerPreferencesProvider.get(), Clock.System.INSTANCE);
    }

    @Override
    public AlbumRepository getAlbumRepository() {
      return new AlbumRepository(provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), provideResourceHelperProvider.get(), dispatcherComponent.ioDispatcher());
    }

    @Override
    public CloudAnalyticsHelper cloudAnalyticsHelper() {
      return new CloudAnalyticsHelper(provideAnalyticsProvider.get());
    }

    @Override
    public NotificationChannelManager getNotificationTrayChannelManager() {
      return new NotificationTrayChannelManager(provideApplicationContextProvider.get(), new NotificationChannelValidator());
    }

    @Override
    public QuotaUploadRestarter getQuotaUploadRestarter() {
      // A new restarter per call over the one shared quota repository; explorerViewModelFactory
      // and cloudUpsellManager each build one.
      return new QuotaUploadRestarter(getQuotaRepository(), providerTransferQueueHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), dispatcherComponent.ioDispatcher());
    }

    @Override
    public BackupFoldersRepository backupFoldersRepository() {
      // A new repository per call with fresh folder helper tools around the shared sync database
      // and auto-upload manager.
      return new BackupFoldersRepository(provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), autoUploadManagerProvider.get(), dispatcherComponent.ioDispatcher());
    }

    /**
     * Each get() builds a new search view model, as its factory asks once per activity.
     */
    @Override
    public javax.inject.Provider<TimelineSearchViewModel> getTimelineSearchViewModelProvider() {
      // Besides the view model, each get() builds its own memory data source, suggestion helpers,
      // user info and resource repositories and analytics helpers; the account manager,
      // TransferHelper and HostApi are shared.
      return () -> new TimelineSearchViewModel(provideOnlineStorageAccountManagerProvider.get(), timelineMemoryDataSource(), suggestionsExtension(), suggestionsHistoryProvider(), suggestionsListCleaner(), userInfoRepository(), resourceRepository(), transferHelperProvider.get(), timelineAnalyticsHelper(), cloudAnalyticsHelper(), provideHostApiProvider.get(), getDeveloperPreferences(), new TimeProvider(), dispatcherComponent.ioDispatcher(), dispatcherComponent.mainDispatcher());
    }

    @Override
    public SyncDatabaseHelper getSyncDatabaseHelper() {
      // Returns the same object the sync database accessor provider memoized.
      return provideSyncDatabaseAccessorProvider.get();
    }

    @Override
    public CancellableExecutor getTransferServiceExecutor() {
      return provideTransferServiceExecutorProvider.get();
    }

    @Override
    public TimelineAnalyticsHelper timelineAnalyticsHelper() {
      return new TimelineAnalyticsHelper(provideApplicationContextProvider.get(), provideAnalyticsProvider.get());
    }

    @Override
    public ActionBottomSheetAnalyticsHelper actionBottomSheetAnalyticsHelper() {
      return new ActionBottomSheetAnalyticsHelper(provideAnalyticsProvider.get());
    }

    @Override
    public SingleEventStoragePermissionRevokedEventBus getSingleEventStoragePermissionRevokedEventBus() {
      return singleEventStoragePermissionRevokedEventBusProvider.get();
    }

    @Override
    public TimelineAlteredEventBus getTimelineAlteredEventBus() {
      return timelineAlteredEventBusProvider.get();
    }

    @Override
    public TimelineSearchEventBus getTimelineSearchEventBus() {
      return timelineSearchEventBusProvider.get();
    }

    @Override
    public TimelineItemDatabaseProvider getTimelineItemDatabase() {
      return timelineItemDatabaseProvider.get();
    }

    @Override
    public BackupDialogViewModelFactory backupDialogViewModelFactory() {
      // A new factory per call with its own photo backup repository, folders repository and
      // analytics helper.
      return new BackupDialogViewModelFactory(androidPermissionsProvider.get(), getPhotoBackupRepository(), backupFoldersRepository(), provideOnlineStorageAccountManagerProvider.get(), new BackupDialogAnalyticsHelper(provideAnalyticsProvider.get(), upsellingLabelBuilder()));
    }

    /**
     * The ANA resolver comes from the mail graph, the entry point manager from the purchase
     * library, as the module's other factories take them.
     */
    @Override
    public CloudUpsellManager cloudUpsellManager() {
      // Reads ComponentProvider.getApplicationComponent() on every call, so that static component
      // must be available when this runs; the entry point manager factory is created and asked
      // anew each time.
      return new CloudUpsellManager(com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getAnaGeneralResolver(), new ApplicationModule_ProvideEntryPointManagerFactory().get(), provideOnlineStorageAccountManagerProvider.get(), getQuotaUploadRestarter());
    }

    @Override
    public Provider<DownloadUrlRepository> getDownloadUrlRepositoryProvider() {
      // Returns the DoubleCheck provider itself, so every get() by the caller yields the one
      // memoized repository.
      return downloadUrlRepositoryProvider;
    }

    @Override
    public CoroutineScope getMainScope() {
      // Asks CoroutineScopeModule for a main scope on every call; getAutoUploadEnabler and
      // getResourcesRepository each request their own.
      return CoroutineScopeModule.INSTANCE.provideMainScope(dispatcherComponent.mainDispatcher());
    }

    /**
     * Each call builds a new repository through the Permission Center's own factories: its API
     * client is the cloud's OkHttp client with the mobile service interceptor added.
     */
    @Override
    public PortalPermissionRepository getPortalPermissionRepository() {
      // An unscoped factory over the main OkHttp client and interceptor providers; get() is called
      // on it once below.
      Provider<OkHttpClient> permissionCenterHttpClientProvider = new PermissionCenterModule_ProvidePermissionCenterHttpClientFactory(provideOkHttpClientProvider, provideMobileServiceInterceptorProvider);
      // The local store and header provider are built from the application context for each
      // repository.
      return new PortalPermissionRepository(new PermissionCenterRemoteDataSource(new PermissionCenterModule_ProvidePortalPermissionApiFactory(permissionCenterHttpClientProvider).get()), new PermissionCenterLocalStore(provideApplicationContextProvider.get()), dispatcherComponent.ioDispatcher(), new HeaderProvider(provideApplicationContextProvider.get()));
    }
  }

  /**
   * Collects the inputs for one graph; each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException.
   */
  private static final class Builder implements LiveApplicationComponent.Builder {
    private ApplicationModule applicationModule;

    private TrackerModule trackerModule;

    private SmartDriveModule smartDriveModule;

    private DispatcherComponent dispatcherComponent;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Required input; build() fails without it.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public Builder trackerModule(TrackerModule trackerModule) {
      // Optional: when never set, build() creates a default TrackerModule.
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    /**
     * Deprecated setter that checks its argument for null and then discards it; the premium
     * adapter comes from the module factory's static create instead.
     */
    @Deprecated
    @Override
    public Builder premiumTrackingModule(PremiumTrackingModule premiumTrackingModule) {
      Preconditions.checkNotNull(premiumTrackingModule);
      return this;
    }

    @Override
    public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
      // Optional: when never set, build() creates a default SmartDriveModule.
      this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
      return this;
    }

    @Override
    public Builder dispatcherComponent(DispatcherComponent dispatcherComponent) {
      // Required input; it supplies the dispatchers read throughout the graph.
      this.dispatcherComponent = Preconditions.checkNotNull(dispatcherComponent);
      return this;
    }

    @Override
    public LiveApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException if applicationModule was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The optional modules default to new instances, so build() succeeds with only
      // applicationModule and dispatcherComponent set.
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (smartDriveModule == null) {
        this.smartDriveModule = new SmartDriveModule();
      }

      // Same check for the dispatcher component, done after the defaults are filled in.
      Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
      // AppMonModule is always created here, since the builder has no setter for it; calling
      // build() twice yields two separate graphs, each with its own account manager and OkHttp
      // clients.
      return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, new AppMonModule(), dispatcherComponent);
    }
  }
}
