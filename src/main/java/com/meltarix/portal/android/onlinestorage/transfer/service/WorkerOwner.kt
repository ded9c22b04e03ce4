package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Carries the running DownloadWorker into Downloader.downloadPendingFiles.
 */
class WorkerOwner(val worker: DownloadWorker)
