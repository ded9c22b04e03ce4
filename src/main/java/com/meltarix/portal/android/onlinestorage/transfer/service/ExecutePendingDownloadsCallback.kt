/*
 * ExecutePendingDownloadsCallback links the transferer callback to a suspended coroutine. The
 * interruption check reads the worker's stop reason, and completion tears down the download
 * notification state before resuming the coroutine with true.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationMessage

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExecutePendingDownloadsCallback(
    private val downloader: Downloader,
    private val continuation: Continuation<Boolean>,
    private val workerCallback: DownloadWorkerCallback,
) : TransfererBase.TransfererCallback {

    override fun isInterrupted(): Boolean {
        // Any stop reason other than -256 counts as an interruption.
        return workerCallback.worker.stopReason != -256
    }

    override fun onCompleted() {
        with(downloader.notificationManager) {
            context.contentResolver.unregisterContentObserver(downloadQueueContentObserver)
            // offer returns false when the events channel cannot take the message; that failure is
            // only reported, and the coroutine is still resumed.
            if (!downloadNotificationEvents.offer(NotificationMessage.HideDownloadInfo)) {
                CrashInfo.submitHandledCrash(
                    RuntimeException("downloadNotificationEvents.offer(HideDownloadInfo) has failed")
                )
            }
        }
        continuation.resume(true)
    }

}
