package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.GetResourceOperation
import timber.log.Timber
import java.io.File

/**
 * Resolves meta information for a resourceId.
 */
internal class ResourceMetaInfoResolver(private val context: Context) {

    // Simple Injection via global object Injection.
    private val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider

    /**
     * Requests additional meta information and throws an exception if things go wrong.
     *
     * @param credentials Used to obtain the smart drive communicator.
     * @param resourceId ResourceId to fetch further information about.
     *
     * @return MetaInfo on success, or null if the response lacks meta information or a download uri.
     */
    fun requestMetaInfo(credentials: SmartDriveCredentials, resourceId: String): MetaInfo? {
        val communicator = smartDriveProvider.getSmartDriveCommunicator(context, credentials)
        val accountId = communicator.accountId
        // Only the meta information of the response is used, so the target file stays empty.
        val getOperation = GetResourceOperation(resourceId, null, accountId, File(""), false)

        Contract.initBaseUris(communicator.context)
        val containerURI =
            Contract.getURI(accountId).buildUpon().appendEncodedPath("container").appendEncodedPath(null)
                .build()
        val uris = arrayOfNulls<Uri>(1)
        uris[0] = containerURI

        // Uris notified once the operation has synced.
        getOperation.setNotificationOnSyncUris(*uris)
        communicator.performOperation(getOperation)

        val result: ResponseInfo =
            getOperation.result as ResponseInfo? ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        val meta: ResponseMetaInfo? = result.meta
        val downloadUri = meta?.downloadURI
        val thumbnailUri = meta?.thumbnailURI

        return if (meta == null) {
            Timber.e("Response is missing responseMetaInfo")
            null
        } else {
            if (downloadUri == null) {
                Timber.e("Response is missing downloadURI")
                null
            } else {
                MetaInfo(downloadUri, thumbnailUri)
            }
        }
    }

    data class MetaInfo(val downloadUrl: String, val thumbnailUrl: String?)
}
