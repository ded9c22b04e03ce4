/*
 * Wraps up an upload run once the transferer reports completion. It refreshes the upload
 * notification state, removes the queue observer and hides the upload info. If at least one upload
 * finished and none failed permanently, it posts a one-off "initial auto upload finished"
 * notification. For auto upload runs with no pending media rows left, it logs a backup-completed
 * analytics event. Interruption checks are forwarded to the worker callback, and the suspended
 * caller is resumed with true only after all of this work is done.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.PendingIntent
import android.content.Intent
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationMessage
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ExecutePendingUploadsCallback(
    private val uploader: Uploader,
    private val isAutoUploadTransfer: Boolean,
    private val continuation: Continuation<Boolean>,
    private val callback: UploadWorkerCallback
) : TransfererBase.TransfererCallback {
    /**
     * Reports the worker callback's flag, so stopping the worker shows up through this callback
     * without any state of its own.
     */
    override fun isInterrupted(): Boolean = callback.isInterrupted

    override fun onCompleted() {
        val notificationManager = uploader.notificationManager
        // The result of this offer is not checked, unlike the HideUploadInfo offer further down.
        notificationManager.uploadNotificationEvents.offer(NotificationMessage.CheckUploadQueue(""))
        val notificationQueueHelper = notificationManager.transferQueueHelper
        val permanentlyFailedUploads = notificationQueueHelper.getNumberOfPermanentlyFailedUploadItems(true)
        // Show the "initial auto upload finished" notification when everything went through
        if (notificationQueueHelper.getNumberOfFinishedUploadItems(true) >= 1 && permanentlyFailedUploads == 0) {
            val transferNotificationBuilder = notificationManager.transferNotificationBuilder
            val context = transferNotificationBuilder.context
            val fileNotificationBuilder = transferNotificationBuilder.fileNotificationManager.fileNotificationBuilder
            fileNotificationBuilder.setSmallIcon(R.drawable.cloud_ic_notification_icon)
            fileNotificationBuilder.setContentTitle(context.getString(R.string.cloud_notification_title_initial_autoupload_finished))
            fileNotificationBuilder.setContentText(context.getString(R.string.cloud_notification_text_initial_autoupload_finished))
            fileNotificationBuilder.setAutoCancel(true)
            // Tapping the notification opens the online storage tab; FLAG_IMMUTABLE keeps the
            // intent from being filled in by others.
            fileNotificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    TransferNotificationBuilder.getSwitchToOnlineStorageTabIntent(),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            // The explicit action and boolean extra let NotificationCancelReceiver tell this
            // swipe-away apart from other cancel broadcasts.
            val dismissIntent = Intent(context, NotificationCancelReceiver::class.java)
            dismissIntent.action = "com.meltarix.portal.android.onlinestorage.CANCEL_ACTION"
            dismissIntent.putExtra("INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_DISMISS", true)
            fileNotificationBuilder.setDeleteIntent(
                PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE)
            )
            // A fixed notification id means a later post replaces an earlier one instead of
            // stacking a second notification.
            transferNotificationBuilder.notificationManagerProxy.notify(2187, fileNotificationBuilder.build())
        }
        // After completion, further upload-queue changes no longer reach this observer.
        notificationManager.context.contentResolver
            .unregisterContentObserver(notificationManager.uploadQueueContentObserver)
        // A rejected offer is reported as a handled crash rather than thrown, so the analytics
        // step and the resume still run.
        if (!notificationManager.uploadNotificationEvents.offer(NotificationMessage.HideUploadInfo)) {
            CrashInfo.submitHandledCrash(RuntimeException("uploadNotificationEvents.offer(HideUploadInfo) has failed"))
        }

        val transferQueueHelper = uploader.transferQueueHelper
        // Counts only pending rows whose media_id is not -1; for example, two such rows give 2 and
        // make the queue count as not empty.
        val isUploadQueueEmpty = transferQueueHelper.getCountForSelection(
            "upload_queue",
            "media_id != -1 AND " + TransferQueueHelper.PENDING_SELECTION
        ) == 0
        // Both conditions must hold, so a manual run, or an auto run with any pending media row
        // left, logs nothing.
        if (isAutoUploadTransfer && isUploadQueueEmpty) {
            val analytics = uploader.photoBackupAnalyticsHelper.analytics
            val technicalEventInfo = TechnicalEventInfo("backup-successfully-completed", "androidapp", null)
            val interactionBuilder = AnalyticsUserInteractionBuilder("backup.completed")
            val componentBuilder = interactionBuilder.componentBuilder
            // checkNotNull throws IllegalStateException when the builder has no path, and that
            // happens before the continuation is resumed.
            val userInteractionInfo = UserInteractionInfo(
                checkNotNull(componentBuilder.path),
                componentBuilder.label,
                componentBuilder.name,
                null,
                componentBuilder.state,
                interactionBuilder.interactionType?.type,
                interactionBuilder.action,
                interactionBuilder.actionObject,
                componentBuilder.variant
            )
            analytics.logEvent(
                AnalyticsEvent(
                    "backup",
                    BusinessEventType.TECHNICAL_EVENT,
                    "backup.completed",
                    null,
                    ApplicationArea.CLOUD,
                    listOf(technicalEventInfo, userInteractionInfo)
                )
            )
        }

        // Must run once per instance, because resuming the same continuation a second time throws.
        continuation.resume(true)
    }
}
