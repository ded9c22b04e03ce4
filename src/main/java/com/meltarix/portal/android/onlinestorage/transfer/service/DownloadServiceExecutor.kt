package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Runs the downloads of the transfer queue, one at a time.
 */
class DownloadServiceExecutor : TransferServiceExecutor()
