/*
 * Downloader supplies the download-specific hooks that TransfererBase calls: the application
 * context, the next queued download item, and the paused state of the transfer notification. All
 * four fields are lateinit and set after construction, so they must be assigned before the base
 * class calls any override.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

class Downloader(
    utils: NetworkUtils,
    accountManager: OnlineStorageAccountManager,
    autoUploadManager: AutoUploadManager,
) : TransfererBase(utils, accountManager, autoUploadManager) {

    lateinit var appContext: Context

    lateinit var transferQueueHelper: TransferQueueHelper

    lateinit var downloadExecutor: DownloadServiceExecutor

    lateinit var notificationManager: TransferNotificationManager

    override fun getApplicationContext(): Context {
        return appContext
    }

    override fun collectNextItem(): TransferItem? {
        return transferQueueHelper.peekDownloadItem()
    }

    override fun pauseNotification(item: TransferItem) {
        // The item argument is ignored here and in resumeNotification, so both calls toggle the
        // same fixed notification id 1339.
        notificationManager.markNotificationAsPaused(1339, true)
    }

    override fun resumeNotification(item: TransferItem) {
        notificationManager.markNotificationAsPaused(1339, false)
    }

}
