package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Wraps the worker so the uploader receives it as the callback.
 */
class UploadWorkerReference(val worker: UploadWorker)
