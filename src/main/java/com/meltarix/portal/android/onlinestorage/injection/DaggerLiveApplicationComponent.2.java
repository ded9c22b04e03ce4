package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Wires the application-wide object graph: each private method below builds one collaborator from
 * the provider fields and the other builder methods.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Every private builder method here returns a fresh object on each call and keeps no reference
     * to it. Only what the Provider fields hand back can be shared between consumers, and whether
     * they do that depends on how those providers are set up.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * The Provider fields are read with get() at construction time, never at declaration, so
         * they must all be assigned before the first builder method runs.
         */
        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<BackupNotificationManager> backupNotificationManagerProvider;

        private Provider<AppMon> configureAppMonProvider;

        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        private Provider<HostApi> provideHostApiProvider;

        private Provider<LocaleUseCase> provideLocaleUseCaseProvider;

        /**
         * Kept separate from provideOkHttpClientProvider. Only the account-deletion OTT request
         * uses this client, so merging the two would change which HTTP client that request runs
         * on.
         */
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<TransferHelper> transferHelperProvider;

        /**
         * Consulted directly, never through a provider field. Each call to the static module
         * factories below goes back to this module instance.
         */
        private final ApplicationModule applicationModule;

        /**
         * A new OTT provider is built each time accountDeletionUrlProvider() runs. Nothing from a
         * previous deletion flow is reused.
         */
        private AccountDeletionOttProvider accountDeletionOttProvider() {
            // Uses the non-redirect client, unlike pushNetworkExecutor() and upsellingPerformer(),
            // which take provideOkHttpClientProvider.
            return new AccountDeletionOttProvider((Context) this.provideApplicationContextProvider.get(), (OkHttpClient) this.provideNonRedirectOkHttpClientProvider.get());
        }

        private AccountDeletionUrlProvider accountDeletionUrlProvider() {
            // The background dispatcher is fetched from the module on every construction instead
            // of being cached in a field.
            return new AccountDeletionUrlProvider(this.accountDeletionOttProvider(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
        }

        private AccountInfoActivityViewModelFactory accountInfoActivityViewModelFactory() {
            // Each factory gets its own URL provider chain (URL provider, then OTT provider).
            // Building two factories means two independent chains.
            return new AccountInfoActivityViewModelFactory((Tracker) this.provideTrackerHelperProvider.get(), this.accountDeletionUrlProvider(), (HostApi) this.provideHostApiProvider.get());
        }

        private AccountPickerStateManager accountPickerStateManager() {
            return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(this.applicationModule, (Context) this.provideApplicationContextProvider.get());
        }

        private AttentionMessageStore attentionMessageStore() {
            return new AttentionMessageStore((Context) this.provideApplicationContextProvider.get());
        }

        private AutoUploadTrackingHelper autoUploadTrackingHelper() {
            // CurrentTime is created per consumer. No two helpers in this class share a clock
            // instance.
            return new AutoUploadTrackingHelper((Tracker) this.provideTrackerHelperProvider.get(), (TrackerStore) this.provideTrackerStoreProvider.get(), (AndroidPermissions) this.androidPermissionsProvider.get(), new CurrentTime());
        }

        private AutoUploadViewModelFactoryProvider autoUploadViewModelFactoryProvider() {
            // Arguments are positional and must follow the constructor's parameter order.
            // AndroidPermissions, Tracker and the account manager come from shared providers,
            // while the PCL enqueuer and folder tools are built fresh for this call.
            return new AutoUploadViewModelFactoryProvider((AutoUploadManager) this.autoUploadManagerProvider.get(), (AndroidPermissions) this.androidPermissionsProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.getAutoUploadEnabler(), this.backupFolderHelperTools(), this.localPclEnqueuer(), (AutoBackupAdvertising) this.autoBackupAdvertisingProvider.get(), (BackupNotificationManager) this.backupNotificationManagerProvider.get(), (LocaleUseCase) this.provideLocaleUseCaseProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
        }

        private BackupFolderManager backupFolderManager() {
            return new BackupFolderManager((Context) this.provideApplicationContextProvider.get(), (BackupFolderCache) this.provideBackupFolderCacheProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private BackupTrackingHelper backupTrackingHelper() {
            // Builds its own CloudAppMonProxy, which in turn reads the AppMon provider. Changing
            // how AppMon is provided affects backup tracking here too.
            return new BackupTrackingHelper((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), (TrackerStore) this.provideTrackerStoreProvider.get(), this.mediaStoreHelper(), this.cloudAppMonProxy());
        }

        private CloudAppMonProxy cloudAppMonProxy() {
            return new CloudAppMonProxy((AppMon) this.configureAppMonProvider.get(), this.monitoringConfig());
        }

        private CloudPush cloudPush() {
            // The request handler, and through it a PushNetworkExecutor, is rebuilt for every
            // CloudPush. Any state those objects hold lasts only as long as this CloudPush.
            return new CloudPush((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.cloudPushRequestHandler(), this.getAppSettingsPreferences(), this.cloudPushPreferences(), new CurrentTime(), (HostApi) this.provideHostApiProvider.get());
        }

        private CloudPushRequestHandler cloudPushRequestHandler() {
            return new CloudPushRequestHandler((HostApi) this.provideHostApiProvider.get(), this.pushNetworkExecutor(), new CloudPushUrnProvider());
        }

        private CloudSnackbar cloudSnackbar() {
            return new CloudSnackbar((Context) this.provideApplicationContextProvider.get());
        }

        private ConnectedSharesRepository connectedSharesRepository() {
            // Takes its share-altered bus from the same provider as
            // externalShareViewModelFactory() and uploadRepository(). Events reach all of them
            // only if that provider returns one instance.
            return new ConnectedSharesRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), this.userInfoRepository());
        }

        private DayAndNightModeHelper dayAndNightModeHelper() {
            return new DayAndNightModeHelper((Context) this.provideApplicationContextProvider.get());
        }

        private DevicePerformanceIndicator devicePerformanceIndicator() {
            return new DevicePerformanceIndicator((Context) this.provideApplicationContextProvider.get());
        }

        private ExceptionHelper exceptionHelper() {
            // Gets its own CloudSnackbar. photoIntentLauncher() and resourceOpener() each build
            // another, so no snackbar object is shared.
            return new ExceptionHelper(this.cloudSnackbar(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (HostApi) this.provideHostApiProvider.get());
        }

        private ExifDataManager exifDataManager() {
            return new ExifDataManager((Context) this.provideApplicationContextProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private ExternalShareViewModelFactory externalShareViewModelFactory() {
            // This factory and the ConnectedSharesRepository built inside it both read
            // externalShareAlteredEventBusProvider. Keep both on that provider so the view model
            // and the repository observe the same bus.
            return new ExternalShareViewModelFactory(this.externalShareNetworkRequest(), (TransferHelper) this.transferHelperProvider.get(), (ExternalShareContextProvider) this.externalShareContextProvider.get(), new ResourceListSorter(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), (ResourceNameDialogEventBus) this.resourceNameDialogEventBusProvider.get(), (ConfirmationDialogEventBus) this.confirmationDialogEventBusProvider.get(), this.connectedSharesRepository(), (ResourceOpenerDecider) this.resourceOpenerDeciderProvider.get());
        }

        private FileImportHelper fileImportHelper() {
            // FileImportHelper and its FilePropertiesResolver each receive a separate CurrentTime.
            // One import therefore uses two clock objects.
            return new FileImportHelper(new CurrentTime(), this.filePropertiesResolver());
        }

        private FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
            return new FileImportHelper.FilePropertiesResolver((Context) this.provideApplicationContextProvider.get(), new CurrentTime());
        }

        private FolderManagerOpener folderManagerOpener() {
            return new FolderManagerOpener((Context) this.provideApplicationContextProvider.get());
        }

        private LocalPclEnqueuer localPclEnqueuer() {
            return new LocalPclEnqueuer((Context) this.provideApplicationContextProvider.get());
        }

        private LoginHelper loginHelper() {
            // Built through the factory's newInstance rather than a constructor call. Parameter
            // changes to LoginHelper must be matched there.
            return LoginHelper_Factory.newInstance((HostApi) this.provideHostApiProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.navigationStore());
        }

        private MediaDetailViewModelFactory mediaDetailViewModelFactory() {
            // A new ResourceRepository and ExifDataManager are made per factory. Only the two
            // event buses come from shared providers.
            return new MediaDetailViewModelFactory(this.resourceRepository(), this.exifDataManager(), (ResourceNameDialogEventBus) this.resourceNameDialogEventBusProvider.get(), (TimelineAlteredEventBus) this.timelineAlteredEventBusProvider.get());
        }

        private ModuleNotificationManager moduleNotificationManager() {
            // The share half of the module notifications is a fresh ShareNotificationsManager.
            // pushMessageHandler() builds a separate one through writableSharePushDataHandler().
            return new ModuleNotificationManager((FileNotificationManager) this.provideFileNotificationManagerProvider.get(), this.shareNotificationsManager());
        }

        private NavigationStore navigationStore() {
            return new NavigationStore((Context) this.provideApplicationContextProvider.get());
        }

        private PhotoIntentLauncher photoIntentLauncher() {
            return new PhotoIntentLauncher((Context) this.provideApplicationContextProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), this.cloudSnackbar());
        }

        private PushMessageHandler pushMessageHandler() {
            return new PushMessageHandler(this.writableSharePushDataHandler());
        }

        private PushNetworkExecutor pushNetworkExecutor() {
            // Uses the default client, not the non-redirect one, for push requests.
            return PushNetworkExecutor_Factory.newInstance((Context) this.provideApplicationContextProvider.get(), (OkHttpClient) this.provideOkHttpClientProvider.get(), this.sessionController());
        }

        private QuotaHelper quotaHelper() {
            // upsellingConfig() runs twice while building one QuotaHelper: once directly and once
            // inside upsellingLabelBuilder(). The helper and its label builder therefore hold 2
            // distinct UpsellingConfig objects.
            return QuotaHelper_Factory.newInstance((Context) this.provideApplicationContextProvider.get(), (UpsellingPreferences) this.provideUpsellingPreferencesProvider.get(), this.upsellingConfig(), (QuotaNotificationBuilder) this.quotaNotificationBuilderProvider.get(), (HostApi) this.provideHostApiProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.upsellingLabelBuilder());
        }

        private RepositoryHelper repositoryHelper() {
            return new RepositoryHelper((Context) this.provideApplicationContextProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private ResourceOpener resourceOpener() {
            return new ResourceOpener(this.cloudSnackbar(), (Tracker) this.provideTrackerHelperProvider.get());
        }

        private ResourceRepository resourceRepository() {
            // Argument order is account manager, Context, ResourceHelper. sharesRepository()
            // passes ResourceHelper first and Context third, so the two constructors are not
            // interchangeable.
            return new ResourceRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (Context) this.provideApplicationContextProvider.get(), (ResourceHelper) this.provideResourceHelperProvider.get());
        }

        private ShareDetailViewModelFactory shareDetailViewModelFactory() {
            // A new ShareExpirityDecider is created here. shareLabelsProvider() and
            // connectedSharesRepository() each make their own, so expiry logic must not depend on
            // shared decider state.
            return new ShareDetailViewModelFactory((Tracker) this.provideTrackerHelperProvider.get(), this.shareUrlConstructor(), this.sharesRepository(), new ShareExpirityDecider(), (ConfirmationDialogEventBus) this.confirmationDialogEventBusProvider.get(), this.getAppSettingsPreferences());
        }

        private ShareLabelsProvider shareLabelsProvider() {
            return new ShareLabelsProvider((Context) this.provideApplicationContextProvider.get(), new ShareExpirityDecider());
        }

        private ShareNotificationsManager shareNotificationsManager() {
            return new ShareNotificationsManager((Context) this.provideApplicationContextProvider.get(), (Tracker) this.provideTrackerHelperProvider.get(), (NotificationManagerProxy) this.notificationManagerProxyProvider.get());
        }

        private ShareUrlConstructor shareUrlConstructor() {
            // Shares sessionController() with pushNetworkExecutor(). Both need a session source
            // alongside the account manager to build their requests.
            return new ShareUrlConstructor(this.sessionController(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private SharesRepository sharesRepository() {
            return new SharesRepository((ResourceHelper) this.provideResourceHelperProvider.get(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (Context) this.provideApplicationContextProvider.get(), this.repositoryHelper());
        }

        private UploadRepository uploadRepository() {
            // Gets its own ExternalShareNetworkRequest and BackupFolderManager. Only the account
            // manager and share-altered bus come from shared providers.
            return new UploadRepository((OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (ExternalShareAlteredEventBus) this.externalShareAlteredEventBusProvider.get(), this.externalShareNetworkRequest(), this.backupFolderManager(), this.mediaStoreHelper());
        }

        private UpsellingConfig upsellingConfig() {
            return new UpsellingConfig((Context) this.provideApplicationContextProvider.get(), this.getDeveloperPreferences(), (HostApi) this.provideHostApiProvider.get());
        }

        private UpsellingLabelBuilder upsellingLabelBuilder() {
            return new UpsellingLabelBuilder((Context) this.provideApplicationContextProvider.get(), this.upsellingConfig());
        }

        private UpsellingPerformer upsellingPerformer() {
            // The custom tabs launcher comes from the module on each call, and a new
            // OTTJumpHandler and UpsellingConfig are built per performer.
            return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(this.applicationModule), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), (OkHttpClient) this.provideOkHttpClientProvider.get(), (Context) this.provideApplicationContextProvider.get(), new OTTJumpHandler(), this.upsellingConfig(), (Tracker) this.provideTrackerHelperProvider.get());
        }

        private UserInfoDbAccessor userInfoDbAccessor() {
            return new UserInfoDbAccessor((Context) this.provideApplicationContextProvider.get());
        }

        private UserInfoRepository userInfoRepository() {
            // A new DB accessor is created per repository. Each UserInfoRepository reads through
            // its own accessor instance.
            return new UserInfoRepository(this.userInfoDbAccessor(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get());
        }

        private WritableSharePushDataHandler writableSharePushDataHandler() {
            // This handler gets its own ShareNotificationsManager and ResourceRepository. Push
            // handling and moduleNotificationManager() never hold the same manager instance.
            return new WritableSharePushDataHandler(this.shareNotificationsManager(), (OnlineStorageAccountManager) this.provideOnlineStorageAccountManagerProvider.get(), this.resourceRepository());
        }
    }
}
