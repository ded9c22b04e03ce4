package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository;
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchViewModel;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.di.async.Scope;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository;
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * What the cloud module's code asks of its object graph (see ComponentProvider): the objects it
 * reads and the members it injects into instances that the platform creates. The Dagger component
 * LiveApplicationComponent extends it.
 */
public interface ApplicationComponent {

    Tracker getTracker();

    PremiumTrackerAdapter getPremiumTrackerAdapter();

    OkHttpClient getBasicOkHttpClient();

    OkHttpClient getOkHttpClient();

    OkHttpClient getNoRedirectOkHttpClient();

    Handler getMainThreadHandler();

    CloudTestGroupProvider getTestGroupHelper();

    Directories getDirectories();

    PresenterProvider getPresenterProvider();

    CrashReporter getCrashReporter();

    Context getContext();

    AppSettingsPreferences getAppSettingsPreferences();

    TrafficControlConfig getTrafficControlConfig();

    CustomTabsLauncher getCustomTabsLauncher();

    RegistrationConfig getRegistrationConfig();

    ResourceHelper getResourceHelper();

    DeveloperPreferences getDeveloperPreferences();

    MobileServiceInterceptor getMobileServiceInterceptor();

    void inject(CGateDownloadTransfer cGateDownloadTransfer);

    void inject(ResourceNameDialogFragment renameDialogFragment);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment);

    void inject(AppSettingsPreferences appSettingsPreferences);

    DispatcherComponent getDispatcherComponent();

    Analytics getAnalytics();

    AccountAvatarRepository getAccountAvatarRepository();

    RxCommandExecutor getCommandExecutor();

    NetworkUtils getNetworkUtils();

    EventBusNotifications getEventBusNotifications();

    AndroidPermissions getAndroidPermissions();

    ResourceNameDialogEventBus getResourceNameDialogEventBus();

    SharedPreferences getSharedPreferences();

    ConfirmationDialogEventBus getConfirmationDialogEventBus();

    ExternalShareAlteredEventBus getExternalShareAlteredEventBus();

    ContentResolver getContentResolver();

    ExternalShareContextProvider getExternalShareContextProvider();

    DownloadServiceExecutor getDownloadServiceExecutor();

    UploadServiceExecutor getUploadServiceExecutor();

    TimeTracker getTimeTracker();

    LocalPclEnqueuer getLocalPclEnqueuer();

    CloudSnackbar getCloudSnackbar();

    CocosPCLConfiguration getCocosPCLConfiguration();

    ContainerEvents getContainerEvents();

    DevicePerformanceIndicator getDevicePerformanceIndicator();

    ShareLabelsProvider getShareLabelsProvider();

    CloudAccessGate getCloudAccessGate();

    NotificationChannelManager getNotificationTrayChannelManager();

    ActionBottomSheetAnalyticsHelper actionBottomSheetAnalyticsHelper();

    SingleEventStoragePermissionRevokedEventBus getSingleEventStoragePermissionRevokedEventBus();

    @CoroutineScopeQualifier(scope = Scope.Main)
    CoroutineScope getMainScope();

    TimelineAlteredEventBus getTimelineAlteredEventBus();

    TimelineSearchEventBus getTimelineSearchEventBus();

    PortalPermissionRepository getPortalPermissionRepository();

    AlbumRepository getAlbumRepository();

    ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider();

    AutoBackupAdvertising getAutoBackupAdvertising();

    AutoUploadManager getAutoUploadManager();

    BackupDialogViewModelFactory backupDialogViewModelFactory();

    BackupFoldersMigrator getBackupFoldersMigrator();

    BackupFoldersRepository backupFoldersRepository();

    BackupNotificationManager getBackupNotificationManager();

    CloudAnalyticsHelper cloudAnalyticsHelper();

    CloudPclProvider getCloudPclProvider();

    CloudPush getCloudPush();

    CloudUpsellManager cloudUpsellManager();

    dagger.internal.Provider<DownloadUrlRepository> getDownloadUrlRepositoryProvider();

    ExceptionHelper getExceptionHelper();

    ExplorerViewModelFactory getExplorerViewModelFactory();

    ExternalShareNetworkRequest getExternalShareNetworkRequest();

    FaqCommandProvider getFaqCommandProvider();

    FileImportHelper getFileImportHelper();

    FileModule getFileModule();

    FileNotificationManager getFileNotificationManager();

    AutoUploadEnabler getAutoUploadEnabler();

    HostApi getHostApi();

    OnlineStorageAccountManager getOnlineStorageAccountManager();

    TimelineItemDatabaseProvider getTimelineItemDatabase();

    TransferQueueHelper getTransferQueueHelper();

    IconHelper iconHelper();

    InAppPurchaseApi getInAppPurchaseApi();

    LoginHelper getLoginHelper();

    ModuleDataCleaner getModuleDataCleaner();

    NotificationManagerProxy getNotificationManagerProxy();

    OnlineStoragePclActionExecutor getOnlineStoragePclActionExecutor();

    OOVPreviewRepository getOovPreviewRepository();

    PclDisplayer getPclDisplayer();

    PhotoBackupRepository getPhotoBackupRepository();

    PhotoIntentLauncher getPhotoIntentLauncher();

    PhotoRemindersRepository getPhotoRemindersRepository();

    QuotaNetworkExecutor getQuotaNetworkExecutor();

    QuotaNotificationBuilder getQuotaNotificationBuilder();

    com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository getQuotaRepository();

    QuotaUploadRestarter getQuotaUploadRestarter();

    ResourceDownloader getResourceDownloader();

    ResourceOpener getResourceOpener();

    ResourceOpenerDecider getResourceOpenerDecider();

    ResourceRepository getResourceRepository();

    ResourcesRepository getResourcesRepository();

    SessionController getSessionController();

    ShareNotificationsManager getShareNotificationsManager();

    ShareUrlConstructor getShareUrlConstructor();

    SharesRepository getSharesRepository();

    TimelineAnalyticsHelper timelineAnalyticsHelper();

    TimelinePersistedDataSource getTimelinePersistedDataSource();

    javax.inject.Provider<TimelineSearchViewModel> getTimelineSearchViewModelProvider();

    TransferHelper getTransferHelper();

    TransferNotificationManager getTransferNotificationManager();

    UploadRepository getUploadRepository();

    UpsellingConfig getUpsellingConfig();

    UpsellingLabelBuilder getUpsellingLabelBuilder();

    UpsellingPreferences getUpsellingPreferences();

    UserInfoRepository getUserInfoRepository();

    VideoCacheProvider getVideoCacheProvider();
}
