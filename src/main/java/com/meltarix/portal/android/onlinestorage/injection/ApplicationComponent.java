package com.meltarix.portal.android.onlinestorage.injection;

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
}
