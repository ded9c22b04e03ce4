package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import java.io.File
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Download helper class for external opening of files
 *
 * @param contentResolver              content resolver used to update the synced status of the resource
 * @param onlineStorageAccountManager   SmartDrive account information
 * @param externalShareContextLookup   a class to detect if the resource is shared to the user
 * @param externalShareNetworkRequest  the class to get the share details from the server
 */
class FileDownloaderForExternalOpening(
        private val contentResolver: ContentResolver,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val externalShareContextLookup: ExternalShareContextProvider,
        private val externalShareNetworkRequest: ExternalShareNetworkRequest) {
    internal val notifications = ArrayList<SmartDriveNotifications>()

    companion object {
        /**
         * Get the url which should be used to download the resource
         *
         * @param resource     the resource to download
         * @param thumbnail    true: it should download only the thumbnail image; false: download the complete resource
         * @param responseInfo the response of the resource sync or share details request
         * @return the url to download the resource
         */
        @Throws(SmartDriveException::class)
        private fun getDownloadUrl(resource: Resource, thumbnail: Boolean, responseInfo: ResponseInfo?): String {
            val meta = responseInfo?.meta
            // The thumbnail URL is built at 1920x1920 from the resource rather than taken from
            // meta.thumbnailURI, which only gates this branch. Without a thumbnailURI, a thumbnail
            // request falls through to the full download URI.
            return if (thumbnail && meta != null && !StringUtils.isEmpty(meta.thumbnailURI)) {
                ThumbnailUtils.buildThumbnailUrl(resource, 1920, 1920)
            } else if (meta != null && !StringUtils.isEmpty(meta.downloadURI)) {
                meta.downloadURI!!
            } else if (responseInfo == null && !StringUtils.isEmpty(resource.downloadUri)) {
                resource.downloadUri!!
            } else if (responseInfo == null) {
                throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
            } else {
                // Here a response arrived but carried no usable URI, so it is reported as a
                // handled crash before being rethrown.
                val ex = SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Failed requesting downloadURI")
                CrashInfo.submitHandledCrash(ex)
                throw ex
            }
        }
    }

    /**
     * Download a resource from the server
     *
     * @param accountId         the id of the account
     * @param syncToken         the sync token passed to the resource sync request
     * @param resource          the resource to download
     * @param targetFile        the file in the local filesystem where the resource should be stored to
     * @param thumbnail         true: it should download only the thumbnail image; false: download the complete resource
     * @param transferCanceller a class used to cancel the download while in progress
     * @return true if the download was successful, false otherwise
     */
    @Throws(SmartDriveException::class)
    fun downloadData(accountId: AccountId, syncToken: String, resource: Resource,
                     targetFile: File?, thumbnail: Boolean, transferCanceller: TransferCanceller): Boolean {
        val resourceName = resource.name
        val id = resource.resourceId

        try {
            val eTag = resource.eTag
            val key = ExternalShareContextProvider.getLookupTableKey(resource)
            // A resource counts as external only if its lookup key is in the share hash table.
            // External resources get their URL from the share details request instead of the
            // account's resource sync.
            val isExternalFile = externalShareContextLookup.externalResourcesToShareHash.containsKey(key)

            val (downloadUri, size) = if (isExternalFile) {
                // external file flow
                val contextAndPin = externalShareContextLookup.getExternalResourceShareContextAndPin(resource)!!
                val externalShareContext = contextAndPin.externalShareContext
                val pin = contextAndPin.pin
                val shareDetails = externalShareNetworkRequest.getShareDetails(externalShareContext.ownerId,
                        externalShareContext.shareHash, id, pin)

                // The size falls back to the locally known resource size when the response has no
                // info.
                getDownloadUrl(resource, thumbnail, shareDetails) to (shareDetails?.info?.size ?: resource.size)
            } else {
                // regular account flow
                val account = onlineStorageAccountManager.getAccount(accountId)!!
                val restFsClient = account.restFsClient
                val responseInfo = restFsClient.performResourceSync(syncToken, id, resource.eTag)

                getDownloadUrl(resource, thumbnail, responseInfo) to (responseInfo?.info?.size ?: resource.size)
            }

            // A null target is reported through a breadcrumb and an event instead of an exception,
            // and returns false after the URL request has already run.
            if (targetFile == null) {
                val message = "trying to download file to null $id $thumbnail $size"
                CrashInfo.addBreadcrumb(GenericBreadcrumb(message, "transfer"))
                EventBus.getDefault().post(SmartDriveException(ErrorType.UNKNOWN, "target file is null "))
                return false
            }

            targetFile.setReadable(true)

            // The canceller may be reused from an earlier transfer. Clearing both flags under its
            // lock keeps a stale cancel or pause from stopping this download at once.
            synchronized(transferCanceller) {
                transferCanceller.isCancelled = false
                transferCanceller.isPaused = false
            }

            val transfer = CGateDownloadTransfer(downloadUri)
            val syncedStatus = transfer.downloadToFile(id, targetFile, resourceName, eTag, size, notifications,
                    "2147483647", transferCanceller)

            // A null status leaves the stored synced status untouched, but the download still
            // counts as successful.
            if (syncedStatus != null) {
                ResourceHelper.updateResourceSyncedStatus(contentResolver, id, syncedStatus, accountId)
            }
            return true
        } catch (exception: SmartDriveException) {
            // A user cancel returns false without logging, posting or notifying. Every other
            // failure reaches all registered notifications and is rethrown to the caller.
            if (exception.type !== ErrorType.TRANSFER_CANCELED_BY_USER) {
                Timber.w(exception, "Could not download: $id -> $targetFile")
                EventBus.getDefault().post(exception)
                for (notification in notifications) {
                    notification.notifyDownloadError(resourceName)
                }
                throw exception
            }
            return false
        }
    }

    data class FileUriAndSize(val uri: String, val size: Long)
}
