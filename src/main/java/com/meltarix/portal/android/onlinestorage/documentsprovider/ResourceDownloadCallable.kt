/*
 * Wraps one resource download as a Callable for an executor, writing the resource, located under
 * its parent resource id, into the given file while honouring the shared canceller.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller

import java.io.File
import java.util.concurrent.Callable

class ResourceDownloadCallable(private val downloader: ResourceDownloader, private val accountId: AccountId, private val resource: Resource, private val file: File, private val canceller: TransferCanceller) : Callable<Any> {
    override fun call(): Any {
        downloader.fileDownloader.downloadData(this.accountId, resource.parentResourceId, resource, file, false, canceller)
        // The result is the same File passed in, so a Future over this task yields the download
        // target.
        return file
    }
}
