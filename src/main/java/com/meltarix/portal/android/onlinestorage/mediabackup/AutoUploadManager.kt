/*
 * Coordinates automatic photo and video backup: it answers whether backup is allowed and switched
 * on, stores user choices, and schedules or cancels the media-observer jobs. The remote feature
 * config is kept as a StateFlow that follows the selected account, and every enabled check reads
 * its current value. The pause state lives in the shared preferences under
 * "autoupload_paused_until", where -1 means not paused; resumeAutoUpload and the disable branch of
 * startOrStopAutoUpload both reset it to that value. startOrStopAutoUpload first handles the
 * backup job, then keeps or cancels the advertising job.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.job.JobScheduler
import android.content.Context

import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.PhotoBackupFeatureConfig

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

/**
 * Provide easy access to AutoUpload relevant operations
 */
class AutoUploadManager(
        private val context: Context,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        val syncDatabaseHelper: SyncDatabaseHelper,
        private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
        private val rxCommandExecutor: RxCommandExecutor,
        val transferQueueHelper: TransferQueueHelper,
        val autoUploadStore: AutoUploadStore,
        private val currentTime: CurrentTime,
        private val mediaObservingServiceController: MediaObservingServiceController,
        private val remoteConfigsRepository: RemoteConfigsRepository,
        private val ioScope: CoroutineScope,
        val autoUploadResumingWorkerEnqueuer: AutoUploadResumingWorker.Enqueuer,
        internal val androidPermissions: AndroidPermissions,
        internal val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
) {
    /**
     * Maps each selected-account emission to its id and drops repeats, so an unchanged account
     * does not restart the config lookup. flatMapLatest cancels the previous account's config flow
     * when the account changes. With SharingStarted.Eagerly, collection begins at once in ioScope,
     * so value stays current even when nothing subscribes. It holds a default
     * PhotoBackupFeatureConfig until the first config arrives.
     */
    val photoBackupFeatureConfig: StateFlow<PhotoBackupFeatureConfig> = onlineStorageAccountManager
            .selectedAccountChangesFlow()
            .map { it.value }
            .distinctUntilChanged()
            .flatMapLatest { mailAccountId ->
                when {
                    // An empty id means no account is selected, so the default config is used and
                    // the repository is not queried.
                    mailAccountId.isEmpty() -> flowOf(PhotoBackupFeatureConfig())
                    else -> remoteConfigsRepository.getUserConfigFlow(
                            mailAccountId,
                            PhotoBackupFeatureConfig::class
                    )
                }
            }
            .stateIn(
                    ioScope,
                    SharingStarted.Eagerly,
                    PhotoBackupFeatureConfig()
            )

    /**
     * @return true if autoUpload is enabled and turned on.
     */
    fun isAutoUploadEnabled(): Boolean {
        // Needs both an autobackup account and a config that is not hard-disabled; hardDisabled
        // overrides any account setting.
        return onlineStorageAccountManager.autobackupAccountId != null && !photoBackupFeatureConfig.value.hardDisabled
    }

    /**
     * @return true if user able to use Photo Backup feature.
     * The conditions are the remote config and the existence of an account
     */
    fun isAutoUploadFeatureEnabled(): Boolean {
        // For example, with softDisabled true the feature still counts as available if backup is
        // already on for an account, but not if it is off. hardDisabled or zero accounts always
        // yields false.
        return onlineStorageAccountManager.accountsCount >= 1 &&
                !photoBackupFeatureConfig.value.hardDisabled &&
                (!photoBackupFeatureConfig.value.softDisabled || isAutoUploadEnabled())
    }

    fun isAutoUploadResumed(): Boolean {
        // -1 is both the default for a missing key and the value written on resume or disable, and
        // it is always below the current time, so either case counts as resumed.
        val pausedUntil =
                autoUploadStore.preferences.getLong("autoupload_paused_until", -1)
        val now = System.currentTimeMillis()
        // With a pause end 60000 ms in the future this gives false, and once that moment has
        // passed it gives true; no clear-up is needed when the pause ends.
        return pausedUntil < now
    }

    /**
     * resume autoupload
     */
    fun resumeAutoUpload() {
        //disable pause
        autoUploadStore
                .preferencesEditor
                .putLong("autoupload_paused_until", -1)
                .apply()

        //restart the enqueued jobs
        transferQueueHelper.startTransfers()

        //cancel the scheduled delayed resume job
        autoUploadResumingWorkerEnqueuer.cancel()
    }

    /**
     * sets from which millis we upload media files.
     */
    fun setUploadFromMillis(fromMillis: Long) {
        // Records the chosen value as a crash-report breadcrumb before it is persisted.
        CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                        "setUploadFromMillis",
                        "autobackup",
                        Collections.singletonMap("value", fromMillis.toString())
                )
        )
        // Stored as a long under "autoupload_upload_from_millis"; no range check is made, so any
        // value, negative included, is saved as given.
        autoUploadStore
                .preferencesEditor
                .putLong("autoupload_upload_from_millis", fromMillis)
                .apply()
    }

    /**
     * sets the photo cellular option to use mobile data or not
     */
    fun setUsePhotoCellular(usePhotoCellular: Boolean) {
        // The breadcrumb name "setUseCellularForPhoto" differs from the preference key written
        // below.
        CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                        "setUseCellularForPhoto",
                        "autobackup",
                        Collections.singletonMap("value", usePhotoCellular.toString())
                )
        )
        autoUploadStore
                .preferencesEditor
                .putBoolean("autoupload_photo_cellular", usePhotoCellular)
                .apply()
    }

    /**
     * sets the video cellular option to use mobile data or not
     */
    fun setUseVideoCellular(useVideoCellular: Boolean) {
        // The breadcrumb name "setUseCellularForVideo" differs from the preference key written
        // below.
        CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                        "setUseCellularForVideo",
                        "autobackup",
                        Collections.singletonMap("value", useVideoCellular.toString())
                )
        )
        autoUploadStore
                .preferencesEditor
                .putBoolean("autoupload_video_cellular", useVideoCellular)
                .apply()
    }

    /**
     * starts or stops the service which is responsible for the auto upload function,
     * depending on whether the auto upload is enabled.
     * @param resume will resume auto backup
     */
    fun startOrStopAutoUpload(resume: Boolean) {
        // All JobScheduler work uses the controller's context, while the media backup pass below
        // uses this manager's own context.
        val observerContext = mediaObservingServiceController.context
        if (isAutoUploadEnabled()) {
            //Resume the Backup
            if (resume) {
                // Clears the pause, restarts queued transfers and cancels the delayed resume
                // worker; without resume, an existing pause stays in effect.
                resumeAutoUpload()
            }
            CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                            "toggleAutoBackup",
                            "autobackup"
                    )
            )
            Timber.d("Backup enabled, service starts.")
            // Schedules only when no job with this id exists, so repeated calls do not reschedule
            // the observer. The same id is cancelled in the disable branch.
            if (!MediaContentObserverJobService.isScheduled(
                            observerContext,
                            456788
                    )
            ) {
                MediaContentObserverJobService.scheduleMediaJob(
                        observerContext,
                        456788
                )
                Timber.d("Schedule backup Job on Media change")
            }
            // Also starts a backup pass now, so media that already exists is handled without
            // waiting for a media-change trigger.
            RxCommandExecutor.execute(CompletableCommand { MediaUploader().startMediaBackup(context) })
        } else {
            // Disable path: stops the backup observer job with the id used when scheduling.
            val jobScheduler = observerContext.getSystemService(JobScheduler::class.java)
            jobScheduler.cancel(456788)
            Timber.d("Stop backup Job on Media change")
            // Queued auto-upload items are marked cancelled, and the pause and the delayed resume
            // worker are cleared. A later enable therefore starts unpaused and is not restarted by
            // a leftover worker.
            transferQueueHelper.markAutoUploadItemsCancelled()
            autoUploadStore
                    .preferencesEditor
                    .putLong("autoupload_paused_until", -1L)
                    .apply()
            autoUploadResumingWorkerEnqueuer.cancel()
            // Reaching this branch with an account id still set means isAutoUploadEnabled failed
            // only because the config is hardDisabled.
            if (onlineStorageAccountManager.autobackupAccountId != null) {
                // resetIds runs on the helper's write executor rather than on the calling thread.
                syncDatabaseHelper.writeOperationExecutor.execute { syncDatabaseHelper.resetIds() }
                Timber.d("server disabled autobackup")
            }
        }
        //If The backup disabled -> advertising service needed
        if (!isAutoUploadEnabled()) {
            // The advertising job is kept only when backup is off, this preference is true, and at
            // least one account exists.
            val isAutoBackupEnabled = autoBackupAdvertisingPreferences.preferences.getBoolean(
                    "isAutoBackupEnabled",
                    false
            )

            if (isAutoBackupEnabled) {
                // An empty account list yields false, so the advertising job is cancelled below.
                val supportAdvertising = !onlineStorageAccountManager.listOfAccounts
                        .isEmpty()
                // if advertising is enabled & has account
                if (supportAdvertising) {
                    //schedule the advertising job
                    if (!MediaContentObserverJobService.isScheduled(
                                    observerContext,
                                    456787
                            )
                    ) {
                        MediaContentObserverJobService.scheduleMediaJob(
                                observerContext,
                                456787
                        )
                        Timber.d("Schedule advertising backup Job on Media change")
                    }
                    // Returns early so the advertising job is not cancelled by the code below.
                    return
                }
            }
        }
        //Cancel the advertising job
        val jobScheduler = observerContext.getSystemService(JobScheduler::class.java)
        // Reached when backup is enabled, the advertising preference is false, or no account
        // exists.
        jobScheduler.cancel(456787)
        Timber.d("Stop advertising backup Job on Media change")
    }
}
