package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component entry point. The only way in is the nested Builder, which checks required
 * inputs before creating the component.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerLiveApplicationComponent {
  // Object graph behind LiveApplicationComponent. Each inject method sets fields on an instance
  // that the platform or a caller already created, and returns that same instance. Nothing is
  // constructed for the target itself.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept as a field because some bindings are made at injection time by calling the module's
     * factory methods directly, not through a cached Provider. For example, the custom tabs
     * launcher and the background dispatcher are produced anew on every such call.
     */
    private final ApplicationModule applicationModule;

    /**
     * Provider fields are read with get() at injection time. So whether two targets share an
     * instance depends on how each provider was built, not on this class.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance, onboardingViewModelFactory());
      return instance;
    }

    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
      // get() runs on every call, so a fragment that is injected again receives whatever the
      // provider returns at that moment.
      AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
        AdbDebugBroadcastReceiver instance) {
      AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, developerActions());
      return instance;
    }

    private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
        ObfuscatedIapUserIdWorker instance) {
      // The request executor is supplied before the account manager. The two setters are
      // independent, so the order has no effect beyond the sequence of calls.
      ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance, obfuscatedIapUserIdNetworkExecutor());
      ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
      AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
      // pinlockStore() and cloudSnackbar() are called once per injection. This fragment and
      // InternetConnectionChecker each get their own call result.
      PinDialogFragment_MembersInjector.injectPinlockStore(instance, pinlockStore());
      PinDialogFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
      PinDialogFragment_MembersInjector.injectSnackBar(instance, cloudSnackbar());
      return instance;
    }

    private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance) {
      SpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private UploadWorker injectUploadWorker(UploadWorker instance) {
      // The worker's uploader comes from getUploader() on each injection. The two notification
      // collaborators below come from the shared provider fields.
      UploadWorker_MembersInjector.injectUploader(instance, getUploader());
      UploadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      UploadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      return instance;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
      DownloadWorker_MembersInjector.injectDownloader(instance, getDownloader());
      DownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      return instance;
    }

    private InternetConnectionChecker injectInternetConnectionChecker(
        InternetConnectionChecker instance) {
      InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      return instance;
    }

    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
        AttentionMessageOnboardingFragment instance) {
      AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, onboarding());
      AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(
        MalwareInfoDialogFragment instance) {
      // The launcher comes straight from the module factory for this one injection. It is not
      // cached in a field here.
      MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      MalwareInfoDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private NotificationCancelReceiver injectNotificationCancelReceiver(
        NotificationCancelReceiver instance) {
      NotificationCancelReceiver_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(
        PendingUploadRestarterWorker instance) {
      PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private ExternalDownloadWorker injectExternalDownloadWorker(
        ExternalDownloadWorker instance) {
      ExternalDownloadWorker_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      ExternalDownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      ExternalDownloadWorker_MembersInjector.injectFileDownloader(instance, fileDownloaderForExternalOpening());
      return instance;
    }

    private UploadPreparationWorker injectUploadPreparationWorker(
        UploadPreparationWorker instance) {
      UploadPreparationWorker_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
      UploadPreparationWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      // A new FileUtilsWrapper is created for every injected worker. It is never shared with other
      // targets.
      UploadPreparationWorker_MembersInjector.injectFileUtilsWrapper(instance, new FileUtilsWrapper());
      UploadPreparationWorker_MembersInjector.injectContentResolver(instance, provideContentResolverProvider.get());
      // The IO dispatcher is taken from ApplicationModule on each injection, not from the
      // separately supplied DispatcherComponent.
      UploadPreparationWorker_MembersInjector.injectIoDispatcher(instance, ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
      UploadPreparationWorker_MembersInjector.injectCloudAppMonProxy(instance, cloudAppMonProxy());
      UploadPreparationWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      // As with FileUtilsWrapper, every injected worker gets a fresh ResourceHelperWrapper.
      UploadPreparationWorker_MembersInjector.injectResourceHelperWrapper(instance, new ResourceHelperWrapper());
      return instance;
    }

    private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
      BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private PdfPreviewFragment injectPdfPreviewFragment(PdfPreviewFragment instance) {
      // The base-class member (MediaPreviewBaseFragment's tracker) is set before the
      // PdfPreviewFragment member. This follows Dagger's supertype-first order, so a subclass
      // setter can rely on base fields already being set.
      MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      PdfPreviewFragment_MembersInjector.injectFactory(instance, pdfPreviewViewModelFactory());
      return instance;
    }

    private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
        AutoUploadLoginWizardStep instance) {
      // The context comes from the application context provider, not from any activity.
      AutoUploadLoginWizardStep_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private DebugViewerActivity injectDebugViewerActivity(DebugViewerActivity instance) {
      // The inherited AccountStateAwareActivity field is injected first, then the
      // DebugViewerActivity fields.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      DebugViewerActivity_MembersInjector.injectInAppPurchaseFacadeDebugTools(instance, inAppPurchaseFacadeDebugToolsProvider.get());
      DebugViewerActivity_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      return instance;
    }

    // The following targets need no member injection.
    @Override
    public void inject(ResourceBrowserActivity resourceBrowserActivity) {
    }

    @Override
    public void inject(PclDisplayer pclDisplayer) {
    }

    @Override
    public void inject(AppSettingsPreferences appSettingsPreferences) {
    }

    @Override
    public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
    }

    @Override
    public void inject(NavigationManager navigationManager) {
    }

    @Override
    public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {
    }

    @Override
    public void inject(AutoUploadManager autoUploadManager) {
    }

    @Override
    public void inject(BackupFolderManager backupFolderManager) {
    }

    @Override
    public void inject(MediaStoreHelper mediaStoreHelper) {
    }

    @Override
    public void inject(ExifDataManager exifDataManager) {
    }

    @Override
    public void inject(ExoPlayerWrapper exoPlayerWrapper) {
    }

    @Override
    public void inject(TransferNotificationManager transferNotificationManager) {
    }

    @Override
    public void inject(TransfererBase transfererBase) {
    }

    @Override
    public void inject(UpsellingPerformer upsellingPerformer) {
    }
  }

  // Collects modules before the component exists. ApplicationModule and DispatcherComponent are
  // mandatory. TrackerModule and SmartDriveModule get default instances when not set.
  private static final class Builder implements LiveApplicationComponent.Builder {
    private ApplicationModule applicationModule;

    private TrackerModule trackerModule;

    private SmartDriveModule smartDriveModule;

    private DispatcherComponent dispatcherComponent;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null with a NullPointerException at the call, not later in build(). Calling a
      // setter again replaces the earlier value. Each setter returns this so calls can be chained.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public Builder trackerModule(TrackerModule trackerModule) {
      // Optional module: if this is never called, build() uses a default-constructed
      // TrackerModule.
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    @Deprecated
    @Override
    public Builder premiumTrackingModule(PremiumTrackingModule premiumTrackingModule) {
      Preconditions.checkNotNull(premiumTrackingModule);
      return this;
    }

    @Override
    public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
      // Optional module: if this is never called, build() uses a default-constructed
      // SmartDriveModule.
      this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
      return this;
    }

    @Override
    public Builder dispatcherComponent(DispatcherComponent dispatcherComponent) {
      // Required. Without it, build() throws.
      this.dispatcherComponent = Preconditions.checkNotNull(dispatcherComponent);
      return this;
    }

    @Override
    public LiveApplicationComponent build() {
      // Checked first, so a missing ApplicationModule fails with an IllegalStateException naming
      // the class. The check comes before any default module is constructed.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Only fills the gap, so a module passed through trackerModule() is kept.
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (smartDriveModule == null) {
        this.smartDriveModule = new SmartDriveModule();
      }
      // Checked after the defaults are filled in. A missing DispatcherComponent still fails even
      // when every optional module is present.
      Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
      // AppMonModule cannot be supplied through the builder. Each build() creates a new one, so
      // two components never share an AppMonModule instance. Argument order must match the
      // LiveApplicationComponentImpl constructor.
      return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, new AppMonModule(), dispatcherComponent);
    }
  }
}
