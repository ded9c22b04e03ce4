package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Wraps the worker so the uploader receives it as the callback.
 */
class UploadWorkerCallback(val worker: UploadWorker) {
    /** The worker counts as interrupted once WorkManager has given it a stop reason. */
    val isInterrupted: Boolean
        get() = worker.stopReason != -256
}
