package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Runs the uploads of the transfer queue, one at a time.
 */
class UploadServiceExecutor : TransferServiceExecutor()
