package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holds the component implementation as a private nested class, so callers see it only through the
 * LiveApplicationComponent interface.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Implements LiveApplicationComponent. Each public inject method delegates to a private
     * helper, and each helper fills members through the matching MembersInjector and returns the
     * same instance it was given.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Provider fields are read only inside the inject helpers, and get() is called once per
         * member at injection time. Nothing is resolved until an object is injected. Whether
         * repeated get() calls hand back one shared instance depends on the binding behind each
         * provider.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<TransferHelper> transferHelperProvider;

        private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        /**
         * Used by bindings that call a module method directly instead of going through a provider
         * field, such as the tabs launcher in injectAutoUploadPreferenceFragment.
         */
        private final ApplicationModule applicationModule;

        /**
         * Each inject override forwards to a private helper that sets members on an object created
         * elsewhere. The injected fields stay unset until this call, so it has to run before the
         * object reads them.
         */
        @Override
        public void inject(TimelineSectionWithStatusViewHolder target) {
            injectTimelineSectionWithStatusViewHolder(target);
        }

        @Override
        public void inject(VideoPlayerFragment videoPlayerFragment) {
            injectVideoPlayerFragment(videoPlayerFragment);
        }

        @Override
        public void inject(SortOrderDialog sortOrderDialog) {
            injectSortOrderDialog(sortOrderDialog);
        }

        @Override
        public void inject(AllFilesFragment allFilesFragment) {
            injectAllFilesFragment(allFilesFragment);
        }

        @Override
        public void inject(TrashFragment trashFragment) {
            injectTrashFragment(trashFragment);
        }

        @Override
        public void inject(TargetOperationFragment targetOperationFragment) {
            injectTargetOperationFragment(targetOperationFragment);
        }

        @Override
        public void inject(BrowserFragment browserFragment) {
            injectBrowserFragment(browserFragment);
        }

        @Override
        public void inject(ExternalShareActivity externalShareActivity) {
            injectExternalShareActivity(externalShareActivity);
        }

        @Override
        public void inject(ExternalShareListViewHolder externalShareListViewHolder) {
            injectExternalShareListViewHolder(externalShareListViewHolder);
        }

        @Override
        public void inject(ExternalSharesFragment externalSharesFragment) {
            injectExternalSharesFragment(externalSharesFragment);
        }

        @Override
        public void inject(InternalShareListViewHolder internalShareListViewHolder) {
            injectInternalShareListViewHolder(internalShareListViewHolder);
        }

        @Override
        public void inject(OpenShareInBrowserFragment openShareInBrowserFragment) {
            injectOpenShareInBrowserFragment(openShareInBrowserFragment);
        }

        @Override
        public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
            injectConfirmationDialogFragment(confirmationDialogFragment);
        }

        @Override
        public void inject(TimelineSearchFilterFragment timelineSearchFilterFragment) {
            injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
        }

        @Override
        public void inject(TimelineSearchSuggestionsFragment fragment) {
            injectTimelineSearchSuggestionsFragment(fragment);
        }

        @Override
        public void inject(NotificationPreferencesFragment fragment) {
            injectNotificationPreferencesFragment(fragment);
        }

        @Override
        public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
            injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
        }

        @Override
        public void inject(BadCredentialsDialog badCredentialsDialog) {
            injectBadCredentialsDialog(badCredentialsDialog);
        }

        @Override
        public void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
            injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
        }

        @Override
        public void inject(OnboardingFragment onboardingFragment) {
            injectOnboardingFragment(onboardingFragment);
        }

        @Override
        public void inject(AccountsFragment accountsFragment) {
            injectAccountsFragment(accountsFragment);
        }

        @Override
        public void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
            injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
        }

        @Override
        public void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
            injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
        }

        @Override
        public void inject(AccountsInfoModule accountsInfoModule) {
            injectAccountsInfoModule(accountsInfoModule);
        }

        @Override
        public void inject(PinDialogFragment pindialogFragment) {
            injectPinDialogFragment(pindialogFragment);
        }

        @Override
        public void inject(SpotlightOverlay spotlightOverlay) {
            injectSpotlightOverlay(spotlightOverlay);
        }

        @Override
        public void inject(UploadWorker uploadWorker) {
            injectUploadWorker(uploadWorker);
        }

        @Override
        public void inject(DownloadWorker downloadWorker) {
            injectDownloadWorker(downloadWorker);
        }

        @Override
        public void inject(InternetConnectionChecker internetConnectionChecker) {
            injectInternetConnectionChecker(internetConnectionChecker);
        }

        @Override
        public void inject(MalwareInfoDialogFragment malwareInfoDialogFragment) {
            injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
        }

        @Override
        public void inject(NotificationCancelReceiver notificationCancelReceiver) {
            injectNotificationCancelReceiver(notificationCancelReceiver);
        }

        @Override
        public void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker) {
            injectPendingUploadRestarterWorker(pendingUploadRestarterWorker);
        }

        @Override
        public void inject(ExternalDownloadWorker worker) {
            injectExternalDownloadWorker(worker);
        }

        @Override
        public void inject(UploadPreparationWorker worker) {
            injectUploadPreparationWorker(worker);
        }

        @Override
        public void inject(PdfPreviewFragment pdfPreviewFragment) {
            injectPdfPreviewFragment(pdfPreviewFragment);
        }

        @Override
        public void inject(DebugViewerActivity activity) {
            injectDebugViewerActivity(activity);
        }

        /**
         * Members of the base class AccountStateAwareActivity are set before those of
         * BackupFolderListActivity. Every helper here follows this base-first order; keep it when
         * adding members.
         */
        private BackupFolderListActivity injectBackupFolderListActivity(BackupFolderListActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            // The view model factory comes from backupFolderListViewModelFactory(), which is
            // called once per injected activity.
            BackupFolderListActivity_MembersInjector.injectFactory(instance, backupFolderListViewModelFactory());
            return instance;
        }

        /**
         * The backup and auto upload tracking helpers are obtained by calling a method on each
         * injection rather than from a stored provider. The remaining eight members come from
         * provider fields.
         */
        private MediaUploader injectMediaUploader(MediaUploader instance) {
            MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
            MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
            MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
            MediaUploader_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
            MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelper());
            MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
            return instance;
        }

        /**
         * The account manager goes in through the base-class injector and the login helper through
         * this class's own injector. TargetOperationActivity repeats both steps before adding its
         * own members.
         */
        private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            return instance;
        }

        private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            // TargetOperationActivity declares its own login helper member besides the one
            // inherited from BaseFileListActivity, so both are set, each from a separate
            // loginHelper() call. Whether the two fields end up holding the same object depends on
            // what loginHelper() returns.
            TargetOperationActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            return instance;
        }

        /**
         * The file import helper comes from fileImportHelper(), which UploadItem also calls. Each
         * injection makes its own call.
         */
        private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(PrepareFilesToUploadFragment instance) {
            PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
            PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            return instance;
        }

        /**
         * Eleven members are set on each injection. Seven come from helper methods called anew
         * every time: device performance indicator, exception helper, snackbar, share labels,
         * resource opener, view model factory and photo launcher. The other four come from
         * provider fields.
         */
        private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
            ExternalShareFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
            ExternalShareFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExternalShareFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ExternalShareFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
            ExternalShareFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            ExternalShareFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExternalShareFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            ExternalShareFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            ExternalShareFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, externalShareViewModelFactory());
            ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            return instance;
        }

        /**
         * The inherited tracker is set first, then the holder's own decider.
         */
        private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            // A new ShareExpirityDecider is constructed for every view holder injected, so no
            // instance is ever shared between holders.
            ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            return instance;
        }

        /**
         * Only the tracker is set here. Subclass helpers such as injectResourceGridViewHolder
         * repeat the same tracker call themselves instead of delegating to this method, so a
         * member added to AbstractResourceViewHolder has to be set in each of those helpers as
         * well.
         */
        private AbstractResourceViewHolder injectAbstractResourceViewHolder(AbstractResourceViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The tracker is set through the MediaPreviewBaseFragment injector, because that member
         * belongs to the base class.
         */
        private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
            MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The only member is the auto upload manager, taken from the same provider field as in
         * MediaUploader and UploadItem.
         */
        private BootReceiver injectBootReceiver(BootReceiver instance) {
            BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * The context is taken from provideApplicationContextProvider, not from anything the
         * injected item already holds. The auto upload manager comes from the same provider that
         * MediaUploader and BootReceiver use.
         */
        private UploadItem injectUploadItem(UploadItem instance) {
            UploadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
            UploadItem_MembersInjector.injectQuotaHelper(instance, quotaHelper());
            UploadItem_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            UploadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadItem_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
            UploadItem_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            UploadItem_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            UploadItem_MembersInjector.injectUploadRepository(instance, uploadRepository());
            UploadItem_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            UploadItem_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
            return instance;
        }

        private AutoUploadPreferenceFragment injectAutoUploadPreferenceFragment(
                AutoUploadPreferenceFragment instance) {
            AutoUploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            // The tabs launcher has no provider field. Every injection calls the module's provide
            // method directly with the stored applicationModule, so each fragment gets whatever
            // that method returns on that call.
            AutoUploadPreferenceFragment_MembersInjector.injectTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            // The fragment receives the result of autoUploadViewModelFactoryProvider(), which is
            // called anew on every injection.
            AutoUploadPreferenceFragment_MembersInjector.injectFactoryProvider(instance, autoUploadViewModelFactoryProvider());
            return instance;
        }
    }
}
