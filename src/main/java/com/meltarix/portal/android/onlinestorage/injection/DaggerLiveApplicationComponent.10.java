package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Fills the injectable members of objects the platform creates itself, such as activities,
   * fragments and services, which cannot take them through a constructor. Every inject method
   * changes the passed instance in place and returns that same reference.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * The provider fields are not final and are read on each injection. They must all be assigned
     * before the first inject call, or the matching get() throws a NullPointerException.
     */
    private Provider<HostApi> provideHostApiProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    /**
     * The only final field. The custom tabs launcher is requested from this module directly on
     * each injection, with no provider field caching it.
     */
    private final ApplicationModule applicationModule;

    /**
     * Each get() runs once per injection, so a service keeps the objects it received at this
     * moment. Whether two instances share one object depends on how that provider is bound.
     */
    private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
      QueueWorkerService_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Seven members are set in a fixed sequence. Helpers without a provider field, such as
     * folderManagerOpener() and backupFolderHelperTools(), are called again for every instance
     * injected here.
     */
    private NotificationIntentHandlingService injectNotificationIntentHandlingService(
        NotificationIntentHandlingService instance) {
      NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }

    /**
     * The external share request comes from a helper call, not a provider field, so it is
     * requested again for each DownloadItem.
     */
    private DownloadItem injectDownloadItem(DownloadItem instance) {
      DownloadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
      DownloadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      return instance;
    }

    /**
     * The Context, the notification manager and the proxy come from providers, but
     * folderManagerOpener() is called per builder, as in the service and drawer injections.
     */
    private TransferNotificationBuilder injectTransferNotificationBuilder(
        TransferNotificationBuilder instance) {
      TransferNotificationBuilder_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    /**
     * Upload and download transfers both draw the client from provideOkHttpClientProvider. They
     * share one client only if that provider returns the same object each time.
     */
    private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
      CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
      CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * The preferences injected here come from provideSharedPreferencesProvider.
     * dayAndNightModeHelper() is called anew for each fragment.
     */
    private GeneralPreferenceFragment injectGeneralPreferenceFragment(
        GeneralPreferenceFragment instance) {
      GeneralPreferenceFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * Eleven members are set. Six of them are helper calls that run on every fragment injection,
     * so recreating the fragment requests them again.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
      NavigationDrawerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NavigationDrawerFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      NavigationDrawerFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      NavigationDrawerFragment_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
      NavigationDrawerFragment_MembersInjector.injectCategoryPickerConfig(instance, categoryPickerConfig());
      NavigationDrawerFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private ContentManager injectContentManager(ContentManager instance) {
      ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Besides the provider-backed members, this fragment gets freshly requested helpers for its
     * view model factory, snackbar, exception handling and share labels.
     */
    private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
      MediaDetailFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactory());
      MediaDetailFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      // A new ShareExpirityDecider is constructed on every injection, so no state in it is shared
      // between fragments or with ShareDetailActivity.
      MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * The superclass injector runs first, then the subclass's own members. The account manager
     * provider is queried twice, once for the inherited field and once for this class's field. The
     * two fields hold the same object only if that provider returns one.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
      // The module method runs on each injection, so every activity gets whatever that call
      // returns at this moment.
      AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, accountInfoActivityViewModelFactory());
      return instance;
    }

    /**
     * Only the queue helper and the tracker are set. Both come from provider fields.
     */
    private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
      DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The user info accessor and the upselling helpers are requested per fragment. The queue
     * helper, account manager and auto upload manager come from providers.
     */
    private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
      UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      UploadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, userInfoDbAccessor());
      return instance;
    }

    /**
     * Only the account manager inherited from AccountStateAwareActivity is set for this activity.
     */
    private GeneralPreferencesActivity injectGeneralPreferencesActivity(
        GeneralPreferencesActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Injecting the base class directly sets the same single member that its subclasses receive
     * first in their own inject methods.
     */
    private AccountStateAwareActivity injectAccountStateAwareActivity(
        AccountStateAwareActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * The inherited member is set before the class's own tracker, keeping superclass-first order.
     */
    private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(
        TimelineSearchResultsActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * Superclass member first. The view model factory and share labels are requested per activity,
     * and a new ShareExpirityDecider is built on each call, separate from the one
     * MediaDetailFragment receives.
     */
    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
      ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      // Same direct module call as for AccountInfoActivity. No instance is cached between the two
      // activities here.
      ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * Fifteen members are set. The enqueuer comes from enqueuerProvider2, the account and auto
     * upload managers and the tracker from providers, and the remaining collaborators from helper
     * calls made on every injection.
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
      // categoryPickerConfig() is called here and again for each NavigationDrawerFragment. The two
      // receivers get separate results unless that helper returns a shared object.
      FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
      FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
      FileModule_MembersInjector.injectCategoryPickerConfig(instance, categoryPickerConfig());
      FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
      return instance;
    }

    /**
     * These members are set after construction. Code in the FullRestFSClientImpl constructor still
     * sees them as null, and they are usable only after this method returns.
     */
    private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
      FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
      FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      return instance;
    }
  }
}
