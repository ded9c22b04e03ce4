/*
 * Holds the file downloader used by download tasks together with an executor on which those tasks
 * can be submitted.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ResourceDownloader(utils: NetworkUtils, val fileDownloader: FileDownloaderForExternalOpening, wrapper: FileUtilsWrapper) {
    /**
     * A single worker thread, so submitted downloads run one at a time in submission order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
