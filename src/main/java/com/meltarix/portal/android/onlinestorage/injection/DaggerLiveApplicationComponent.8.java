package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.homescreen.NewSmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holds the component implementation as a private nested class, so code outside this file can only
 * reach it through the LiveApplicationComponent interface, never as this concrete type.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Every accessor and inject method reads the provider fields below with no null check. All of
   * them must be assigned before the component is handed out, or the first call fails with a
   * NullPointerException.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Each field is a dagger.internal.Provider whose get() runs again on every use. Whether two
     * accessors see the same instance depends on how that provider was bound, not on anything in
     * this class.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    /**
     * The field name says accessor but the provided type is SyncDatabaseHelper.
     * getModuleDataCleaner passes it as its sixth constructor argument.
     */
    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    /**
     * Both getUploader and getDownloader read this field, so uploads and downloads take their
     * queue helper from the same provider.
     */
    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Builds a new RegistrationConfig from the application context on every call. Callers cannot
     * rely on two calls returning the same object or sharing state held in it.
     */
    @Override
    public RegistrationConfig getRegistrationConfig() {
      return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    /**
     * Returns what the provider hands out instead of constructing one here. getResourcesRepository
     * feeds the same provider's result into each repository it builds.
     */
    @Override
    public ResourceHelper getResourceHelper() {
      return provideResourceHelperProvider.get();
    }

    /**
     * Creates a new cleaner on every call and passes in each store it may clear. These are the
     * timeline store and item database, account manager, auto-upload manager, sync and transfer
     * databases, and video cache. The ten arguments are positional, so a reordered constructor
     * must be matched here. The last two come from helper methods of this class, not from fields.
     */
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
      return new ModuleDataCleaner(provideApplicationContextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), provideSyncDatabaseAccessorProvider.get(), provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleaner(), cloudPushPreferences());
    }

    /**
     * A new DeveloperPreferences is built per call from the application context.
     */
    @Override
    public DeveloperPreferences getDeveloperPreferences() {
      return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Each call yields a separate repository. Its account manager and resource helper come from
     * the shared providers.
     */
    @Override
    public ResourcesRepository getResourcesRepository() {
      return new ResourcesRepository(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get());
    }

    /**
     * A new FileUtilsWrapper is constructed for each downloader instead of coming from a provider,
     * so no two ResourceDownloader instances share one. The network utilities come from the
     * provider.
     */
    @Override
    public ResourceDownloader getResourceDownloader() {
      return new ResourceDownloader(provideNetworkUtilsProvider.get(), fileDownloaderForExternalOpening(), new FileUtilsWrapper());
    }

    /**
     * Returns the provider's interceptor directly, with no wrapping.
     */
    @Override
    public MobileServiceInterceptor getMobileServiceInterceptor() {
      return provideMobileServiceInterceptorProvider.get();
    }

    /**
     * Each call builds a fresh Uploader. Its nine collaborators come from the providers in the
     * order the constructor declares them, with the upload executor first.
     */
    @Override
    public Uploader getUploader() {
      return new Uploader(uploadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }

    /**
     * Mirrors getUploader argument for argument, except the first, which is the download executor.
     * Both receive the auto-upload manager and UI state, so downloads are wired to the same
     * auto-upload objects as uploads.
     */
    @Override
    public Downloader getDownloader() {
      return new Downloader(downloadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }

    /**
     * Each inject overload forwards to a per-type member-injection method. Java picks the overload
     * from the argument's compile-time type, not its runtime class.
     */
    @Override
    public void inject(BackupFolderListActivity backupFolderListActivity) {
      injectBackupFolderListActivity(backupFolderListActivity);
    }

    @Override
    public void inject(MediaUploader mediaUploader) {
      injectMediaUploader(mediaUploader);
    }

    @Override
    public void inject(BaseFileListActivity baseFileListActivity) {
      injectBaseFileListActivity(baseFileListActivity);
    }

    @Override
    public void inject(TargetOperationActivity targetOperationActivity) {
      injectTargetOperationActivity(targetOperationActivity);
    }

    @Override
    public void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
      injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
    }

    @Override
    public void inject(ExternalShareFragment fragment) {
      injectExternalShareFragment(fragment);
    }

    /**
     * A holder stored in a variable of a wider declared type reaches that wider overload, not this
     * one. Only a reference typed as ResourceGridViewHolder lands here.
     */
    @Override
    public void inject(ResourceGridViewHolder holder) {
      injectResourceGridViewHolder(holder);
    }

    /**
     * Chosen for any argument whose compile-time type is AbstractResourceViewHolder, even when the
     * runtime object is a more specific holder.
     */
    @Override
    public void inject(AbstractResourceViewHolder holder) {
      injectAbstractResourceViewHolder(holder);
    }

    @Override
    public void inject(ImagePreviewFragment fragment) {
      injectImagePreviewFragment(fragment);
    }

    @Override
    public void inject(BootReceiver bootReceiver) {
      injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(UploadItem uploadItem) {
      injectUploadItem(uploadItem);
    }

    @Override
    public void inject(AutoUploadPreferenceFragment autouploadPreferenceFragment) {
      injectAutoUploadPreferenceFragment(autouploadPreferenceFragment);
    }

    @Override
    public void inject(QueueWorkerService queueWorkerService) {
      injectQueueWorkerService(queueWorkerService);
    }

    @Override
    public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
      injectNotificationIntentHandlingService(notificationIntentHandlingService);
    }

    @Override
    public void inject(DownloadItem downloadItem) {
      injectDownloadItem(downloadItem);
    }

    @Override
    public void inject(TransferNotificationBuilder transferNotificationBuilder) {
      injectTransferNotificationBuilder(transferNotificationBuilder);
    }

    @Override
    public void inject(CGateUploadTransfer cGateUploadTransfer) {
      injectCGateUploadTransfer(cGateUploadTransfer);
    }

    @Override
    public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
      injectCGateDownloadTransfer(cGateDownloadTransfer);
    }

    @Override
    public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
      injectGeneralPreferenceFragment(generalPreferenceFragment);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
      injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(ContentManager contentManager) {
      injectContentManager(contentManager);
    }

    @Override
    public void inject(MediaDetailFragment mediaDetailFragment) {
      injectMediaDetailFragment(mediaDetailFragment);
    }

    @Override
    public void inject(AccountInfoActivity accountInfoActivity) {
      injectAccountInfoActivity(accountInfoActivity);
    }

    @Override
    public void inject(DownloadQueueFragment downloadQueueFragment) {
      injectDownloadQueueFragment(downloadQueueFragment);
    }

    @Override
    public void inject(UploadQueueFragment uploadQueueFragment) {
      injectUploadQueueFragment(uploadQueueFragment);
    }

    @Override
    public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
      injectGeneralPreferencesActivity(generalPreferencesActivity);
    }

    /**
     * Chosen only when the declared type is AccountStateAwareActivity. Activities typed by a more
     * specific class with its own overload go to that overload instead.
     */
    @Override
    public void inject(AccountStateAwareActivity accountStateAwareActivity) {
      injectAccountStateAwareActivity(accountStateAwareActivity);
    }

    @Override
    public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
      injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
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
    public void inject(FullRestFSClientImpl fullRestFSClient) {
      injectFullRestFSClientImpl(fullRestFSClient);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SmartDriveFragment smartDriveFragment) {
      injectSmartDriveFragment(smartDriveFragment);
    }

    /**
     * Separate from inject(SmartDriveFragment). A NewSmartDriveFragment reaches this overload only
     * when passed with its own declared type.
     */
    @Override
    public void inject(NewSmartDriveFragment smartDriveFragment) {
      injectNewSmartDriveFragment(smartDriveFragment);
    }

    @Override
    public void inject(DeleteAccountCommand deleteAccountCommand) {
      injectDeleteAccountCommand(deleteAccountCommand);
    }

    /**
     * Distinct overload from the grid and abstract holder variants, selected only by a
     * ResourceViewHolder compile-time type.
     */
    @Override
    public void inject(ResourceViewHolder resourceViewHolder) {
      injectResourceViewHolder(resourceViewHolder);
    }

    @Override
    public void inject(TargetViewHolder targetViewHolder) {
      injectTargetViewHolder(targetViewHolder);
    }

    @Override
    public void inject(UpsellingPreferences upsellingPreferences) {
      injectUpsellingPreferences(upsellingPreferences);
    }

    @Override
    public void inject(MediaDetailActivity mediaDetailActivity) {
      injectMediaDetailActivity(mediaDetailActivity);
    }

    @Override
    public void inject(VideoPreviewFragment videoPreviewFragment) {
      injectVideoPreviewFragment(videoPreviewFragment);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
      injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(MediaContentObserverJobService mediaContentObserverJobService) {
      injectMediaContentObserverJobService(mediaContentObserverJobService);
    }

    @Override
    public void inject(DownloadPclConfigWorker downloadPclConfigWorker) {
      injectDownloadPclConfigWorker(downloadPclConfigWorker);
    }

    @Override
    public void inject(AutoUploadWorker autoUploadWorker) {
      injectAutoUploadWorker(autoUploadWorker);
    }

    @Override
    public void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment) {
      injectRemoveAccountConfirmationFragment(removeAccountConfirmationFragment);
    }

    /**
     * The parameter name differs from its type. This overload targets AppSettingsCocosWorker, and
     * FaqCocosWorker has its own overload.
     */
    @Override
    public void inject(AppSettingsCocosWorker cocosConfigJob) {
      injectAppSettingsCocosWorker(cocosConfigJob);
    }

    @Override
    public void inject(InternalSharesFragment internalSharesFragment) {
      injectInternalSharesFragment(internalSharesFragment);
    }

    @Override
    public void inject(SharesFragment sharesFragment) {
      injectSharesFragment(sharesFragment);
    }

    @Override
    public void inject(NewSharesFragment newSharesFragment) {
      injectNewSharesFragment(newSharesFragment);
    }

    @Override
    public void inject(MediaBrowserActivity mediaBrowserActivity) {
      injectMediaBrowserActivity(mediaBrowserActivity);
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
      injectTimelineFragment(timelineFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(ResourceNameDialogFragment renameDialogFragment) {
      injectResourceNameDialogFragment(renameDialogFragment);
    }

    @Override
    public void inject(SharingPickerActivity sharingPickerActivity) {
      injectSharingPickerActivity(sharingPickerActivity);
    }

    @Override
    public void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
      injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
    }

    @Override
    public void inject(SharingPickerDialogFragment sharingPickerDialogFragment) {
      injectSharingPickerDialogFragment(sharingPickerDialogFragment);
    }

    @Override
    public void inject(HelpAndFeedbackFragment helpAndFeedbackFragment) {
      injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
    }

    @Override
    public void inject(FaqCocosWorker faqCocosWorker) {
      injectFaqCocosWorker(faqCocosWorker);
    }

    @Override
    public void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker) {
      injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
    }

    @Override
    public void inject(AutoUploadResumingWorker autoUploadResumingWorker) {
      injectAutoUploadResumingWorker(autoUploadResumingWorker);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(BackupDialog backupDialog) {
      injectBackupDialog(backupDialog);
    }
  }
}
