/*
 * Runs media-store content-trigger jobs. The companion schedules one of two job ids with
 * JobScheduler, and onStartJob picks the work by that id and runs it through RxCommandExecutor.
 * The image-only job refreshes auto-backup advertising when read permission is granted. The
 * photos-and-videos job syncs backup folders, starts the media upload, refreshes folder sizes and
 * then schedules itself again. Each command calls jobFinished from a finally block, so the job is
 * released even when the work throws.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.provider.MediaStore

import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import timber.log.Timber

/**
 * Id of the image-only trigger job that drives auto-backup advertising; onStartJob does not
 * schedule this id again after it runs.
 */
private const val MEDIASTORE_JOB_ID = 456787
/**
 * Id of the job that watches every URI in MEDIA_URIS and runs the backup; it is scheduled again
 * each time it runs.
 */
private const val MEDIASTORE_PHOTOS_AND_VIDEOS_JOB_ID = 456788

class MediaContentObserverJobService : JobService() {
    /**
     * Created once per service instance and shared by every job run on that instance.
     */
    val mediaUploader = MediaUploader()

    lateinit var rxCommandExecutor: RxCommandExecutor
    lateinit var autoBackupAdvertising: AutoBackupAdvertising
    lateinit var androidPermissions: AndroidPermissions
    lateinit var backupFolderHelperTools: BackupFolderHelperTools

    /**
     * Dependencies come from the application component when the system constructs the service, so
     * they are set before onStartJob can run.
     */
    init {
        val component = ComponentProvider.getApplicationComponent()
        rxCommandExecutor = component.commandExecutor
        autoBackupAdvertising = component.autoBackupAdvertising
        androidPermissions = component.androidPermissions
        backupFolderHelperTools = component.backupFolderHelperTools()
    }

    /**
     * Returning true tells the system the work goes on after this method returns; each known
     * branch ends it by calling jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        val jobId = params.jobId
        Timber.d("Job detected media content changed, jobId: %s", jobId)

        when (jobId) {
            MEDIASTORE_JOB_ID -> {
                RxCommandExecutor.execute(
                    CompletableCommand {
                        try {
                            // Without read permission the advertising calls are skipped, and the
                            // job still finishes through the finally block.
                            if (androidPermissions.isReadPermissionGranted()) {
                                autoBackupAdvertising.onMediaStoreChange()
                                autoBackupAdvertising.showAdvertisingNotificationIfNeeded()
                            } else {
                                Timber.d("AutoBackupAdvertising is not working because of missing external storage read permission")
                            }
                        } catch (e: Exception) {
                            // The exception is reported as a handled crash and not rethrown, so
                            // the command completes normally.
                            CrashInfo.submitHandledCrash("Exception in AutoBackupAdvertising", e)
                        } finally {
                            // Passing false asks the system not to retry this run.
                            jobFinished(params, false)
                        }
                    },
                )
            }
            MEDIASTORE_PHOTOS_AND_VIDEOS_JOB_ID -> {
                RxCommandExecutor.execute(
                    CompletableCommand {
                        try {
                            // There is no catch here, so an exception skips the remaining steps,
                            // still runs the finally block, and then propagates out of the
                            // command.
                            backupFolderHelperTools.syncBackupFolders()
                            mediaUploader.startMediaBackup(applicationContext)
                            backupFolderHelperTools.updateAllFolderSizes()
                        } finally {
                            // content trigger jobs fire only once, so the job is scheduled again
                            scheduleMediaJob(this, jobId)
                            // Called after scheduling again so the next trigger is registered
                            // before this run is released.
                            jobFinished(params, false)
                        }
                    },
                )
            }
        }
        return true
    }

    /**
     * Returning false means the system does not retry a run it stopped early.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }

    companion object {
        /**
         * JvmField exposes the array as a plain static field to Java callers.
         */
        @JvmField
        val MEDIA_URIS = arrayOf(
            MediaStore.Files.getContentUri("external"),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.getContentUri("phoneStorage"),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.getContentUri("phoneStorage"),
        )

        /**
         * Returns false when the scheduler service is null, because orEmpty turns the missing list
         * into an empty one.
         */
        fun isScheduled(context: Context, jobId: Int): Boolean {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            return jobScheduler
                ?.allPendingJobs
                .orEmpty()
                .any {
                    it.id == jobId
                }
        }

        /**
         * Any id other than MEDIASTORE_PHOTOS_AND_VIDEOS_JOB_ID gets the image-only trigger.
         * Scheduling an id that is already pending replaces the earlier job.
         */
        fun scheduleMediaJob(context: Context, jobId: Int) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            val scheduleResult = jobScheduler?.let {
                val componentName = ComponentName(context.packageName, MediaContentObserverJobService::class.java.name)
                val jobInfoBuilder = JobInfo.Builder(jobId, componentName)
                if (MEDIASTORE_PHOTOS_AND_VIDEOS_JOB_ID == jobId) {
                    MEDIA_URIS.forEach {
                        jobInfoBuilder.addTriggerContentUri(
                            JobInfo.TriggerContentUri(
                                it,
                                JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS,
                            ),
                        )
                    }
                    // Linear backoff adds 10 s per failure: the retries come after 10 s, 20 s, 30
                    // s and so on.
                    jobInfoBuilder.setBackoffCriteria(10000L, JobInfo.BACKOFF_POLICY_LINEAR)
                } else {
                    jobInfoBuilder.addTriggerContentUri(
                        JobInfo.TriggerContentUri(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS,
                        ),
                    )
                    // Exponential backoff doubles from 30 s: the retries come after 30 s, 60 s,
                    // 120 s and so on.
                    jobInfoBuilder.setBackoffCriteria(30000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                }
                // The job waits until 1 s passes with no further content change.
                jobInfoBuilder.setTriggerContentUpdateDelay(1000L)
                // The wait is capped at 1 s from the first change, so bursts of changes still
                // start the job about one second later.
                jobInfoBuilder.setTriggerContentMaxDelay(1000L)
                jobScheduler.schedule(jobInfoBuilder.build())
            }
            // scheduleResult is null when no scheduler service exists, so that case is not logged.
            if (scheduleResult == JobScheduler.RESULT_FAILURE) {
                Timber.e("Failed to schedule Job, jobId=%s", jobId)
            }
        }
    }
}
