package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.homescreen.NewSmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.homescreen.NewSmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the LiveApplicationComponent implementation as a private nested class, so callers can
 * reach it only through the component interface.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Implements LiveApplicationComponent by setting dependencies on already-built objects. Every
   * inject method sets its fields on the given instance and returns that same instance.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Final and used directly only for the custom tabs launcher. All other dependencies are
     * reached through the Provider fields or through the component's own helper methods.
     */
    private final ApplicationModule applicationModule;

    /**
     * Each Provider field below is non-final and is read with get() inside the inject methods. It
     * must therefore be assigned before the first injection; a field still null at that point
     * fails with a NullPointerException on the first call that reads it. Whether get() hands back
     * one shared object or a new one depends on the binding behind each provider.
     */
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus>
        singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    /**
     * Members injection fills fields on an instance that already exists, so SettingsFragment must
     * not read any of these in its constructor. The instance passed in is the one returned, which
     * lets the caller use the result in place of its argument.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SettingsFragment_MembersInjector.injectAutobackupConfig(instance, autobackupConfig());
      SettingsFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      SettingsFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      SettingsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }

    /**
     * Same contract as the other inject methods: the fields are set on the given instance after it
     * has been constructed, and that same instance is returned. Nine dependencies are set in the
     * order shown.
     */
    private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
      SmartDriveFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SmartDriveFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      SmartDriveFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SmartDriveFragment_MembersInjector.injectNavigation(instance, navigation());
      SmartDriveFragment_MembersInjector.injectIntentResolver(instance, onlineStorageIntentResolverProvider.get());
      SmartDriveFragment_MembersInjector.injectOnboarding(instance, onboarding());
      SmartDriveFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      SmartDriveFragment_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
      return instance;
    }

    /**
     * NewSmartDriveFragment receives only a view model factory; all further dependencies have to
     * arrive through that factory.
     */
    private NewSmartDriveFragment injectNewSmartDriveFragment(NewSmartDriveFragment instance) {
      NewSmartDriveFragment_MembersInjector.injectFactory(instance, smartDriveViewModelFactory());
      return instance;
    }

    /**
     * The five command fields are set one after another with no rollback. If any provider or
     * helper throws, the command is left partly filled.
     */
    private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
      DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
      DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
      DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      return instance;
    }

    private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
      // Members declared on AbstractResourceViewHolder are set before those of ResourceViewHolder,
      // following Dagger's rule that supertype members are injected before subtype members.
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // A fresh ShareExpirityDecider is built here for each ResourceViewHolder, so no two holders
      // share one and nothing set on it carries over to another holder.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      return instance;
    }

    /**
     * TargetViewHolder gets only the tracker from its abstract base, unlike ResourceViewHolder,
     * which also receives an expiry decider.
     */
    private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The preferences object is filled on an existing instance, so it cannot use the
     * SharedPreferences or the upselling config before this method returns.
     */
    private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
      UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
      UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, upsellingConfig());
      return instance;
    }

    private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
      // Only the AccountStateAwareActivity members are set here; MediaDetailActivity receives
      // nothing beyond its base class's account manager.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      // The MediaPreviewBaseFragment tracker is set before the VideoPreviewFragment fields,
      // keeping the supertype-first order.
      MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      return instance;
    }

    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
      AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // The custom tabs launcher comes straight from the module method, not from a cached Provider
      // field, so every AboutPreferenceFragment injection runs that method again; any state it
      // keeps must tolerate repeated calls.
      AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * The job service is injected on an instance the platform has already created, so these four
     * fields are only usable after this call.
     */
    private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
      MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }

    /**
     * The worker receives its OkHttpClient from the shared provider rather than building its own.
     */
    private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
      DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, cocosPCLConfiguration());
      DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
      AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(RemoveAccountConfirmationFragment instance) {
      RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * The command provider comes from a Provider field, while the preferences object comes from a
     * component helper method.
     */
    private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
      AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
      AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      return instance;
    }

    /**
     * Six dependencies are set in the order shown. Several of them, such as the exception helper
     * and resource opener, come from helper methods that every call invokes again.
     */
    private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
      InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactory());
      InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      InternalSharesFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    private SharesFragment injectSharesFragment(SharesFragment instance) {
      SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * Only the view model factory is injected; NewSharesFragment reaches everything else through
     * it.
     */
    private NewSharesFragment injectNewSharesFragment(NewSharesFragment instance) {
      NewSharesFragment_MembersInjector.injectViewModelFactory(instance, newSharesViewModelFactory());
      return instance;
    }

    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
      // Base activity members come first, then MediaBrowserActivity's own, matching the
      // supertype-before-subtype order used for the view holders.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
      MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
      MediaBrowserActivity_MembersInjector.injectOovPreviewCommunicator(instance, oOVPreviewRepositoryProvider.get());
      return instance;
    }

    /**
     * TimelineFragment has the longest list here, thirteen fields. Each helper method call such as
     * cloudSnackbar() or resourceOpener() runs again for every fragment instance.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      TimelineFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      TimelineFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      TimelineFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      TimelineFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      TimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      TimelineFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      TimelineFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
      TimelineFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
      TimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
      TimelineFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      TimelineFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapper());
      TimelineFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      SearchFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      SearchFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SearchFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, searchViewModelFactory());
      SearchFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      SearchFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      SearchFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      SearchFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The event bus is taken from a Provider field. Whether several dialogs share one bus depends
     * on that binding.
     */
    private ResourceNameDialogFragment injectResourceNameDialogFragment(
        ResourceNameDialogFragment instance) {
      ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
      return instance;
    }
  }
}
