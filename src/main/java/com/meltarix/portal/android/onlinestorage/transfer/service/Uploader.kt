/*
 * Uploads queued transfer items by filling in the hooks of TransfererBase. It takes the next
 * upload row from the queue helper and toggles the paused state of the auto or manual upload
 * notification. It also works out which connection type a rescheduled run needs from the pending
 * rows and the cellular settings. Its public queue helper, notification manager and analytics
 * helper are what ExecutePendingUploadsCallback reads when a run completes.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

class Uploader(
    internal val uploadExecutor: UploadServiceExecutor,
    val transferQueueHelper: TransferQueueHelper,
    val notificationManager: TransferNotificationManager,
    internal val appContext: Context,
    networkUtils: NetworkUtils,
    accountManager: OnlineStorageAccountManager,
    autoUploadManager: AutoUploadManager,
    val photoBackupAnalyticsHelper: PhotoBackupAnalyticsHelper
) : TransfererBase(networkUtils, accountManager, autoUploadManager) {

    /**
     * Returns whatever the queue helper peeks, including null.
     */
    override fun collectNextItem(): TransferItem? = transferQueueHelper.peekUploadItem()

    // 1341 is the auto upload notification, 1337 the manual upload notification
    override fun pauseNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(1341, true)
        } else {
            notificationManager.markNotificationAsPaused(1337, true)
        }
    }

    override fun resumeNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(1341, false)
        } else {
            notificationManager.markNotificationAsPaused(1337, false)
        }
    }

    override fun getApplicationContext(): Context = appContext

    /**
     * Counts upload rows that are pending, paused or temporarily failed and that are either manual
     * rows (media_id == -1) or media rows whose file type may use cellular.
     */
    override fun requiredConnectionTypeForRescheduling(): Int {
        val photoCellularList = ArrayList<Int>(2)
        val autoUploadStore = transferQueueHelper.autoUploadStore
        if (autoUploadStore.isUseVideoCellular()) {
            photoCellularList.add(0)
        }
        if (autoUploadStore.isUsePhotoCellular()) {
            photoCellularList.add(1)
        }
        // With only video cellular enabled the list is [0], giving "media_id != -1 AND file_type
        // IN (0) OR ". With neither enabled the clause is empty and only media_id == -1 rows are
        // counted.
        val autoUploadWhereStatement = if (photoCellularList.isEmpty()) {
            ""
        } else {
            "media_id != -1 AND file_type IN (" + photoCellularList.joinToString(",") + ") OR "
        }

        // In SQL, AND binds tighter than OR, so the second group reads (media AND file_type) OR
        // manual. The outer parentheses keep the status filter applied to both branches.
        val uploadSelection =
            "(" + TransferQueueHelper.PENDING_OR_PAUSED_SECTION +
                " OR " + TransferQueueHelper.TEMPORARILY_FAILED_SELECTION +
                ") AND (" + autoUploadWhereStatement + "media_id == -1)"
        val pendingTransfersCount = transferQueueHelper.getCountForSelection(
            "upload_queue",
            uploadSelection
        )
        // -1: any connection will do, 1: the default connection is required
        return if (pendingTransfersCount > 0) {
            -1
        } else {
            1
        }
    }
}
