package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the application-wide object graph. Screens, dialogs, view holders, workers and receivers
 * are not built here; each arrives already constructed and only has its fields filled in.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Every inject method below sets the fields on the instance it receives and returns that same
   * instance, so a caller can inject and use the result in one expression.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Only read directly for the custom tabs launcher in injectHelpAndFeedbackFragment; every
     * other dependency goes through a provider field or a helper method.
     */
    private final ApplicationModule applicationModule;

    /**
     * These provider fields are dereferenced on every inject call that needs them. Each one must
     * be set before the first injection of any type that reads it, or that call throws a
     * NullPointerException. Whether get() returns a shared or a fresh object is decided by the
     * provider, not by the callers here.
     */
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    /**
     * Only the account manager inherited from AccountStateAwareActivity is set;
     * SharingPickerActivity adds no injected members of its own.
     */
    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Both migrators come from helper methods that run again on every injection, so each received
     * broadcast gets whatever those methods return at that moment.
     */
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(
        OnModuleAppUpdateReceiver instance) {
      OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, backupFoldersMigrator());
      OnModuleAppUpdateReceiver_MembersInjector.injectUpsellingConfigMigrator(instance, upsellingConfigMigrator());
      return instance;
    }

    /**
     * The tracker is the only field here that comes from a provider field; the file handler, view
     * model factory and labels provider come from helper methods called on every injection.
     */
    private SharingPickerDialogFragment injectSharingPickerDialogFragment(
        SharingPickerDialogFragment instance) {
      // Two separate adapters are created so that the app list and the binary app list never share
      // one adapter's state. Passing one instance to both setters would couple the two lists.
      SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
      SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
      SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, fileHandler());
      SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, sharingPickerViewModelFactory());
      SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * Four of the five dependencies come from providers or helper methods; the custom tabs
     * launcher is built by a direct module call instead.
     */
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
      HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, faqConfig());
      HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, feedbackMailComposer());
      // This calls the module method on each injection rather than going through a provider, so
      // every fragment instance gets the launcher that call returns.
      HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * Workers are created by the work manager, so only their fields can be filled here, after
     * construction.
     */
    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
      FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
      return instance;
    }

    /**
     * Shares the auto-upload manager provider with AutoUploadResumingWorker and BackupDialog, so
     * all three read from the same source.
     */
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(
        UploadQueueRetryingWorker instance) {
      UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private AutoUploadResumingWorker injectAutoUploadResumingWorker(
        AutoUploadResumingWorker instance) {
      AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The UI state and the icon setter are paired here and again in
     * injectTimelineSectionWithStatusViewHolder. A change to how one is supplied should be
     * mirrored in the other.
     */
    private BackupDialog injectBackupDialog(BackupDialog instance) {
      BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
      BackupDialog_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      // A new icon setter per dialog; it is not shared with the view holders that also get one.
      BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
      BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      BackupDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BackupDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The icon setter is created fresh for every view holder, so the number of setters grows with
     * the number of bound holders. The UI state comes from the shared provider.
     */
    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
        TimelineSectionWithStatusViewHolder instance) {
      TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
      TimelineSectionWithStatusViewHolder_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
      return instance;
    }

    /**
     * The video cache and the HTTP client are taken from separate providers; the fragment receives
     * both and combines them itself.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
      VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
      SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Inherited ExplorerFragment members are set first, then the AllFilesFragment members. The
     * same six ExplorerFragment lines appear in all four explorer fragment methods. A new
     * ExplorerFragment dependency has to be added to each of them, or the fragments that lack it
     * keep a null field.
     */
    private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
      ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
      ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      // Only AllFilesFragment gets the upsell displayer, the action executor and the photo and
      // scan launchers. The other explorer fragments never receive them.
      AllFilesFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
      AllFilesFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
      AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      AllFilesFragment_MembersInjector.injectScanIntentLauncher(instance, scanIntentLauncher());
      return instance;
    }

    /**
     * Injects nothing beyond the shared ExplorerFragment members.
     */
    private TrashFragment injectTrashFragment(TrashFragment instance) {
      ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
      ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    private TargetOperationFragment injectTargetOperationFragment(TargetOperationFragment instance) {
      ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
      ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      // Injected after the inherited members; this is the only explorer fragment that receives the
      // account manager directly.
      TargetOperationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
      ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
      ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      // The only explorer fragment that receives the share notifications manager.
      BrowserFragment_MembersInjector.injectShareNotificationsManager(instance, shareNotificationsManager());
      return instance;
    }

    /**
     * Both this activity and OpenShareInBrowserFragment get a URL constructor from
     * shareUrlConstructor(), so link building is configured in one place.
     */
    private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
      ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExternalShareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
      ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, userInfoRepository());
      return instance;
    }

    private ExternalShareListViewHolder injectExternalShareListViewHolder(
        ExternalShareListViewHolder instance) {
      // Each view holder gets its own expiry decider, built with no arguments. The same holds for
      // InternalShareListViewHolder.
      ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * The exception helper and the view model factory come from helper methods, and the account
     * manager and host API from provider fields. All four are set on each fragment instance.
     */
    private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
      ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactory());
      ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }

    /**
     * Members are set from the top of the class hierarchy down: AbstractResourceViewHolder, then
     * ResourceViewHolder, then InternalShareListViewHolder.
     */
    private InternalShareListViewHolder injectInternalShareListViewHolder(
        InternalShareListViewHolder instance) {
      // The tracker belongs to AbstractResourceViewHolder, so any holder type derived from it
      // needs this line in its own inject method.
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // A new decider per holder, as with ExternalShareListViewHolder.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
        OpenShareInBrowserFragment instance) {
      OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
      OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * Dialogs and their listeners have to read from the same event bus provider for confirmations
     * to reach them.
     */
    private ConfirmationDialogFragment injectConfirmationDialogFragment(
        ConfirmationDialogFragment instance) {
      ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
      return instance;
    }

    /**
     * The view model factory comes from a helper method called on every injection, so each
     * fragment instance gets the factory returned at that time.
     */
    private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
        TimelineSearchFilterFragment instance) {
      TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance, timelineSearchFilterViewModelFactory());
      TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
        TimelineSearchSuggestionsFragment instance) {
      TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance, timelineSearchSuggestionsViewModelFactory());
      TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The push dependency comes from cloudPush(), which is called again for every fragment
     * instance.
     */
    private NotificationPreferencesFragment injectNotificationPreferencesFragment(
        NotificationPreferencesFragment instance) {
      NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, cloudPush());
      return instance;
    }
  }
}
