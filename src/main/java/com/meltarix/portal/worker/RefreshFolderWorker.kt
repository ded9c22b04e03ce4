/*
 * Refreshes one mail folder of one account as a background WorkManager job, then starts the
 * operation queue. Dependencies come from the application component when the worker is built.
 * doWork reads the folder and account ids from the input data and refreshes that folder with a
 * refresher built for it. After the refresh call returns, it triggers queued operations. When the
 * work runs expedited, getForegroundInfo supplies the notification to show.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.service.ExpeditedWorkerHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

class RefreshFolderWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val mailRefresherProvider: MailRefresherProvider
    private val operationQueue: OperationQueue
    private val crashManager: CrashManager
    private val expeditedWorkerHelper: ExpeditedWorkerHelper

    init {
        // The component must be the live implementation, or the cast throws while the worker is
        // being constructed.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        mailRefresherProvider = applicationComponent.mailRefresherProvider.get()
        operationQueue = applicationComponent.provideMainOperationQueueProvider.get()
        crashManager = applicationComponent.crashManager
        expeditedWorkerHelper = ExpeditedWorkerHelper(applicationComponent.provideApplicationContextProvider.get())
    }

    override suspend fun doWork(): Result {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = "Running the: RefreshFolderWorker", category = "Worker"))
        // A missing key yields -1, and the check below turns it into failure without retry. For
        // example, input without "folder.id" ends the work with no refresh.
        val folderId = inputData.getLong("folder.id", -1L)
        val isVirtual = inputData.getBoolean("folder.isVirtual", false)
        val accountId = inputData.getLong("account.id", -1L)
        if (folderId <= 0L || accountId <= 0L) {
            return Result.failure()
        }
        // No expunge is requested. An exception from refresh leaves doWork before the operation
        // queue is triggered.
        mailRefresherProvider.getRefresher(
            accountId,
            Folder.withFolderId(
                folderId,
                isVirtual,
            ),
            FolderType.ImapFolder.Default,
            // Like a push-triggered refresh, a background refresh shows no error toast.
            triggeredByPush = true,
            performExpunge = false,
        ).refresh()
        // Triggering comes after the refresh, so queued operations start once this folder has been
        // synced.
        operationQueue.triggerQueueWork()
        return Result.success()
    }

    /**
     * The notification id -1235 is also used by RetryOperationsWorker, and the title comes from
     * the folder sync string.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val message = context.getString(R.string.folder_sync_dialog_title)
        return ForegroundInfo(
            -1235,
            expeditedWorkerHelper.getExpeditedWorkerNotification(message),
        )
    }
}
