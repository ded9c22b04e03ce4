/*
 * Callable that fetches a resource's share details from the selected account's REST client and
 * wraps the outcome in a Result, so network failures arrive as errors instead of exceptions.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result

import java.io.IOException
import java.util.concurrent.Callable

class GetShareCallable(
    private val repository: SharesRepository,
    private val resourceId: String
) : Callable<Result<ShareDetail, Exception>> {
    override fun call(): Result<ShareDetail, Exception> {
        return try {
            val onlineStorageAccount = repository.onlineStorageAccountManager.selectedAccount!!

            val detail = onlineStorageAccount.restFsClient.performGetShare(resourceId)

            // A null detail, or one without a shareId, counts as an empty response and becomes an
            // IOException error.
            if (detail?.shareId != null) {
                Result.Success(detail)
            } else {
                Result.Error(IOException("Unexpected empty response"))
            }
        } catch (ex: SmartDriveException) {
            if (ex.type.isNetworkException()) {
                Result.Error(ex)
            } else {
                // SmartDrive failures that are not network failures are rethrown, and a missing
                // selected account throws from the !! above, since only SmartDriveException is
                // caught.
                throw ex
            }
        }
    }
}
