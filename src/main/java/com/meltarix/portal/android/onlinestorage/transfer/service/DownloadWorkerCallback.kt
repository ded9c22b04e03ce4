package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Carries the running DownloadWorker into ExecutePendingDownloadsCallback.
 */
class DownloadWorkerCallback(val worker: DownloadWorker)
